/*
 * Target test row holding only the visit id and trimmed item code.
 */
package com.lanmevel.datax.entity.target;

import lombok.Data;

@Data
public class Test {

    private String vid;
    private String itemFt;
}
