/*
 * Target customer row matching RegCustomerS2; the tests expect the remark trimmed.
 */
package com.lanmevel.datax.entity.target;

import lombok.Data;

@Data
public class Customer {

    private String vid;
    private String jjzh;
    private String tempBz;
}
