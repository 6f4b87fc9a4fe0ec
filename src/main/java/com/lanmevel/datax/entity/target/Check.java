/*
 * Target check row; the tests expect initResults trimmed and cut at the first '@'.
 */
package com.lanmevel.datax.entity.target;

import lombok.Data;

@Data
public class Check {

    private String vid;
    private String initResults;
}
