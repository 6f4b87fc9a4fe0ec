/*
 * Source lab-result row whose normal bounds are strings, so non-numeric bounds such as "<10" can
 * arrive.
 */
package com.lanmevel.datax.entity.source;

import lombok.Data;

import java.util.Date;

@Data
public class LisTestResultS {

    private String cid;
    private String vid;
    private String testitemId;
    private String testitemFt;
    private String testitemNameC;
    private String unit;
    private String results;
    private String normalL;
    private String normalH;
    private Date yysj;
}
