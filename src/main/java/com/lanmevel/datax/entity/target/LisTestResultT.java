/*
 * Cleaned lab-result row that carries the source fields plus the matched item's categories and
 * common name, a common unit, a grade and a clean status. In the tests, a matched or normal-graded
 * row gets status "0" and an unmatched one gets "1".
 */
package com.lanmevel.datax.entity.target;

import lombok.Data;

import java.util.Date;

@Data
public class LisTestResultT {

    private String cid;
    private String vid;
    private String unit;
    private String itemId;
    private String itemFt;
    private String itemName;
    private String results;
    private String normalL;
    private String normalH;
    private Date bookTime;
    private String bigCategory;
    private String smallCategory;
    private String itemsNameComm;
    private String groupId;
    private String classify;
    private String system;
    private String isSpecial;
    private String unitComm;
    private String resultsDiscrete;
    private String cleanStatus;
    private Date createTime;
}
