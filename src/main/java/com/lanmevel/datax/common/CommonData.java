package com.lanmevel.datax.common;

import com.lanmevel.datax.entity.common.BasTestItem;
import com.lanmevel.datax.entity.common.BasTestResultDiscrete;
import lombok.Data;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base data that the caller fills and hands to every processor.
 */
@Data
public class CommonData {

    /** Test items, keyed "itemFt~itemName" in lower case. */
    private Map<String, BasTestItem> basTestItemMap = new HashMap<>();

    /** Source unit to common unit. */
    private Map<String, String> basTestUnitMap = new HashMap<>();

    /** Discrete rules, keyed by the common item name. */
    private Map<String, List<BasTestResultDiscrete>> lisTestResultDiscreteMap = new HashMap<>();

    /** Qualitative result to grade. */
    private Map<String, String> resultDiscreteMap = new HashMap<>();
}
