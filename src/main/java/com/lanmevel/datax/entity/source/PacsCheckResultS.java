/*
 * Source check row: a visit id and its raw result text.
 */
package com.lanmevel.datax.entity.source;

import lombok.Data;

@Data
public class PacsCheckResultS {

    private String vid;
    private String initResults;
}
