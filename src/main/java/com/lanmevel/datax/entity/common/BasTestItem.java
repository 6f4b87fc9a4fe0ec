/*
 * Base test-item entry held in CommonData's item map, keyed by lower-case code~name.
 */
package com.lanmevel.datax.entity.common;

import lombok.Data;

@Data
public class BasTestItem {

    private String bigCategory;
    private String smallCategory;
    private String itemNameComm;
    private String groupId;
    private String classify;
    private String system;
    private String isSpecial;
}
