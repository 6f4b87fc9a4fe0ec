/*
 * One discrete rule, whose type number selects how a result is graded.
 */
package com.lanmevel.datax.entity.common;

import lombok.Data;

@Data
public class BasTestResultDiscrete {

    private Integer discreteType;
}
