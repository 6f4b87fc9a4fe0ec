/*
 * Source customer row with visit id, jjzh and a free-text remark.
 */
package com.lanmevel.datax.entity.source;

import lombok.Data;

@Data
public class RegCustomerS2 {

    private String vid;
    private String jjzh;
    private String tempBz;
}
