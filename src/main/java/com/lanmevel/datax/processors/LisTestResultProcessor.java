/*
 * Turns one raw LIS lab result into a cleaned target row. Source fields are copied first, then
 * shared CommonData maps supply the item's categories, common name and common unit. A discrete
 * grade is then derived, with dataProcess calling resultsDiscreteProcess only when the common name
 * has a rule list. The clean status records whether the item mapping or the grading succeeded.
 */
package com.lanmevel.datax.processors;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.util.NumberUtil;
import cn.hutool.core.util.StrUtil;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.common.Processor;
import com.lanmevel.datax.entity.common.BasTestItem;
import com.lanmevel.datax.entity.common.BasTestResultDiscrete;
import com.lanmevel.datax.entity.source.LisTestResultS;
import com.lanmevel.datax.entity.target.LisTestResultT;

import java.util.List;
import java.util.Map;

public class LisTestResultProcessor implements Processor<LisTestResultS, LisTestResultT> {

    @Override
    public LisTestResultT dataProcess(LisTestResultS lisTestResultS, LisTestResultT o, CommonData commonData) {
        // Lowercased, trimmed copies are used only for the lookup key; blank values become an
        // empty string, so the key always has both halves.
        String testitemFt = StrUtil.isNotBlank(lisTestResultS.getTestitemFt()) ? lisTestResultS.getTestitemFt().trim().toLowerCase() : "";
        String testitemNameC = StrUtil.isNotBlank(lisTestResultS.getTestitemNameC()) ? lisTestResultS.getTestitemNameC().trim().toLowerCase() : "";
        // A blank unit becomes null, both in the output and as the unit-map lookup key.
        String unit = StrUtil.isNotBlank(lisTestResultS.getUnit()) ? lisTestResultS.getUnit().trim() : null;

        //赋值
        o.setCid(lisTestResultS.getCid());
        o.setVid(lisTestResultS.getVid());
        o.setUnit(unit);
        o.setItemId(lisTestResultS.getTestitemId());
        o.setItemFt(StrUtil.isNotBlank(lisTestResultS.getTestitemFt()) ? lisTestResultS.getTestitemFt().trim() : null);
        o.setItemName(StrUtil.isNotBlank(lisTestResultS.getTestitemNameC()) ? lisTestResultS.getTestitemNameC().trim() : null);
        o.setResults(lisTestResultS.getResults());
        o.setNormalL(lisTestResultS.getNormalL());
        o.setNormalH(lisTestResultS.getNormalH());
        o.setBookTime(lisTestResultS.getYysj());

        // 检验数据映射（项目-单位）
        String itemKey = testitemFt+"~"+testitemNameC;
        // The key joins both parts with "~", so " ALT " and "Alanine" give "alt~alanine". The flag
        // turns true once the item mapping or the grading succeeds.
        boolean isCleaned=false;
        BasTestItem basTestItem = commonData.getBasTestItemMap().get(itemKey);
        if (basTestItem != null) {
            o.setBigCategory(basTestItem.getBigCategory());
            o.setSmallCategory(basTestItem.getSmallCategory());
            o.setItemsNameComm(basTestItem.getItemNameComm());
            o.setGroupId(basTestItem.getGroupId());
            o.setClassify(basTestItem.getClassify());
            o.setSystem(basTestItem.getSystem());
            o.setIsSpecial(basTestItem.getIsSpecial());
            isCleaned = true;
        }

        // 检验数据清洗（单位）
        String unitComm = commonData.getBasTestUnitMap().get(unit);
        o.setUnitComm(unitComm);

        // 定性转换
        String results = lisTestResultS.getResults();
        // The rule list is keyed by the common item name, which is set only when the item mapping
        // above matched.
        List<BasTestResultDiscrete> testResultDiscretes = commonData.getLisTestResultDiscreteMap().get(o.getItemsNameComm());
        // A result of exactly "正常" is graded "0" directly and skips the rule list.
        if ("正常".equals(results)) {
            o.setResultsDiscrete("0");
        } else if (testResultDiscretes != null) {
            resultsDiscreteProcess(o, testResultDiscretes, commonData.getResultDiscreteMap());
        }
        // Any grade, "0" included, counts as cleaned and makes the status "0"; otherwise the
        // status is "1".
        if (o.getResultsDiscrete()!=null){
            isCleaned = true;
        }
        
        // 清洗标识
        o.setCleanStatus(isCleaned ? "0" : "1");
        
        // This overwrites the book time copied earlier, and a missing source time becomes the
        // epoch instant rather than null.
        o.setBookTime(lisTestResultS.getYysj()==null ? DateUtil.date(0L) : DateUtil.date(lisTestResultS.getYysj().getTime()));
        o.setCreateTime(DateUtil.date(System.currentTimeMillis()));
        
         return o;
    }

    /**
     * Grades lisTestResult from its own results and normal bounds. If all three parse as numbers,
     * the rule type decides the grade. If results is not a number, it is mapped through
     * resultDiscreteMap, which yields null for unknown text. A numeric result with a non-numeric
     * bound sets nothing.
     */
    public void resultsDiscreteProcess(LisTestResultT lisTestResult, List<BasTestResultDiscrete> testResultDiscretes, Map<String, String> resultDiscreteMap) {
        String results = lisTestResult.getResults();
        if (NumberUtil.isNumber(results) && NumberUtil.isNumber(lisTestResult.getNormalL()) && NumberUtil.isNumber(lisTestResult.getNormalH())) {
            double value = Double.valueOf(results);
            double normalL = Double.valueOf(lisTestResult.getNormalL());
            double normalH = Double.valueOf(lisTestResult.getNormalH());
            Integer discreteType = 0;
            // The type used is that of the last rule whose type is neither 2 nor 7; if none
            // qualifies it stays 0, no branch matches and no grade is set.
            for (BasTestResultDiscrete basTestResultDiscrete : testResultDiscretes) {
                if (basTestResultDiscrete.getDiscreteType() != 2 && basTestResultDiscrete.getDiscreteType() != 7) {
                    discreteType = basTestResultDiscrete.getDiscreteType();
                }
            }
            // 按离散类型判定结果偏离程度
            if (discreteType == 1) {
                // Type 1 grades the high side only: with normalH 100, 95 gives "1", 120 gives "2"
                // and 50 gives "0".
                if ((value <= normalH) && (value >= (0.9 * normalH))) {
                    lisTestResult.setResultsDiscrete("1");
                } else if (value > normalH) {
                    lisTestResult.setResultsDiscrete("2");
                } else {
                    lisTestResult.setResultsDiscrete("0");
                }
            } else if (discreteType == 3) {
                // Type 3 flags only values above normalH, with no near-limit band.
                if (value > normalH) {
                    lisTestResult.setResultsDiscrete("2");
                } else {
                    lisTestResult.setResultsDiscrete("0");
                }
            } else if (discreteType == 4) {
                // Type 4 grades both sides and tests the near-high band first: with bounds 10 and
                // 100, 10.5 gives "-1", 5 gives "-2" and 50 gives "0".
                if ((value <= normalH) && (value >= (0.9 * normalH))) {
                    lisTestResult.setResultsDiscrete("1");
                } else if ((value >= normalL) && (value <= (1.1 * normalL))) {
                    lisTestResult.setResultsDiscrete("-1");
                } else if (value > normalH) {
                    lisTestResult.setResultsDiscrete("2");
                } else if (value < normalL) {
                    lisTestResult.setResultsDiscrete("-2");
                } else {
                    lisTestResult.setResultsDiscrete("0");
                }
            } else if (discreteType == 5) {
                // Type 5 mirrors type 1 on the low side: a value up to 10% above normalL gives
                // "-1", and a value below normalL gives "-2".
                if ((value >= normalL) && (value <= (1.1 * normalL))) {
                    lisTestResult.setResultsDiscrete("-1");
                } else if (value < normalL) {
                    lisTestResult.setResultsDiscrete("-2");
                } else {
                    lisTestResult.setResultsDiscrete("0");
                }
            } else if (discreteType == 6) {
                // Type 6 only tells inside, bounds included, from outside.
                if ((value >= normalL) && (value <= normalH)) {
                    lisTestResult.setResultsDiscrete("0");
                } else {
                    lisTestResult.setResultsDiscrete("1");
                }
            }
        } else if (!NumberUtil.isNumber(results)) {
            // 定性映射
            lisTestResult.setResultsDiscrete(resultDiscreteMap.get(results));
        }
    }
}
