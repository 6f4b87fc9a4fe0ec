/*
 * Builds one CommonData by hand with two test items, one unit mapping, a rule list for each common
 * item name and two qualitative grades, then feeds sample source rows to four processors and
 * prints each returned target. The same CommonData instance goes to every call. The LisTestResultS
 * array is read twice, once by LisTestResultProcessor and once by TestProcessor, and every call
 * gets a fresh target object. Nothing is asserted, so the printed toString output is the only
 * result.
 */
package com.lanmevel.datax;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.entity.common.BasTestItem;
import com.lanmevel.datax.entity.common.BasTestResultDiscrete;
import com.lanmevel.datax.entity.source.LisTestResultS;
import com.lanmevel.datax.entity.source.PacsCheckResultS;
import com.lanmevel.datax.entity.source.RegCustomerS2;
import com.lanmevel.datax.entity.target.Check;
import com.lanmevel.datax.entity.target.Customer;
import com.lanmevel.datax.entity.target.LisTestResultT;
import com.lanmevel.datax.entity.target.Test;
import com.lanmevel.datax.processors.CheckProcessor;
import com.lanmevel.datax.processors.LisTestResultProcessor;
import com.lanmevel.datax.processors.RegCustomerProcessor2;
import com.lanmevel.datax.processors.TestProcessor;

import java.util.Collections;
import java.util.Date;

/**
 * Does a caller's part: fills the base data, makes source rows and runs the four processors.
 */
public class Example {

    public static void main(String[] args) {
        CommonData commonData = new CommonData();
        // Keys follow the lower-case "code~name" form that CommonData documents, so the padded "
        // GLU " row matches this entry only if its code is trimmed and lower-cased first, as the
        // tests expect.
        commonData.getBasTestItemMap().put("glu~葡萄糖", item("生化", "血糖", "GLU"));
        commonData.getBasTestItemMap().put("pro~尿蛋白", item("尿常规", "尿蛋白", "PRO"));
        commonData.getBasTestUnitMap().put("mmol/l", "mmol/L");
        // Rule lists are keyed by the common item names set above ("GLU", "PRO"), not by source
        // codes, and each list holds a single rule.
        commonData.getLisTestResultDiscreteMap().put("GLU", Collections.singletonList(discrete(4)));
        commonData.getLisTestResultDiscreteMap().put("PRO", Collections.singletonList(discrete(6)));
        // Lookups are by exact string, so the second row's "阳性(+)" has an entry while the last
        // row's "正常" has none.
        commonData.getResultDiscreteMap().put("阴性", "0");
        commonData.getResultDiscreteMap().put("阳性(+)", "1");

        System.out.println("== LisTestResultProcessor");
        // The rows cover a padded code with a unit, a qualitative result with no unit or bounds,
        // an item missing from the item map with a null time, and a blank code with an empty unit.
        LisTestResultS[] tests = {
                lis("V001", " GLU ", "葡萄糖", "mmol/l", "6.0", "3.9", "6.1", new Date()),
                lis("V001", "PRO", "尿蛋白", null, "阳性(+)", null, null, new Date()),
                lis("V002", "ALT", "谷丙转氨酶", "U/L", "30", "0", "40", null),
                lis("V002", "  ", "葡萄糖", "", "正常", null, null, null)};
        LisTestResultProcessor lisProcessor = new LisTestResultProcessor();
        for (LisTestResultS s : tests) {
            System.out.println(lisProcessor.dataProcess(s, new LisTestResultT(), commonData));
        }

        System.out.println("== TestProcessor");
        TestProcessor testProcessor = new TestProcessor();
        for (LisTestResultS s : tests) {
            System.out.println(testProcessor.dataProcess(s, new Test(), commonData));
        }

        System.out.println("== CheckProcessor");
        CheckProcessor checkProcessor = new CheckProcessor();
        // The first text starts with a full-width space and contains '@' separators, the second
        // has a trailing blank, and null exercises the empty case.
        for (String initResults : new String[]{"　心电图正常@窦性心律@", "肝胆脾未见异常 ", null}) {
            PacsCheckResultS s = new PacsCheckResultS();
            s.setVid("V001");
            s.setInitResults(initResults);
            System.out.println(checkProcessor.dataProcess(s, new Check(), commonData));
        }

        System.out.println("== RegCustomerProcessor2");
        RegCustomerProcessor2 customerProcessor = new RegCustomerProcessor2();
        // A padded remark and a null remark.
        for (String tempBz : new String[]{" 复查 ", null}) {
            RegCustomerS2 s = new RegCustomerS2();
            s.setVid("V001");
            s.setJjzh("J100");
            s.setTempBz(tempBz);
            System.out.println(customerProcessor.dataProcess(s, new Customer(), commonData));
        }
    }

    private static BasTestItem item(String bigCategory, String smallCategory, String itemNameComm) {
        BasTestItem item = new BasTestItem();
        item.setBigCategory(bigCategory);
        item.setSmallCategory(smallCategory);
        item.setItemNameComm(itemNameComm);
        return item;
    }

    private static BasTestResultDiscrete discrete(int discreteType) {
        BasTestResultDiscrete discrete = new BasTestResultDiscrete();
        discrete.setDiscreteType(discreteType);
        return discrete;
    }

    /**
     * Leaves cid and testitemId null.
     */
    private static LisTestResultS lis(String vid, String ft, String name, String unit, String results,
                                      String normalL, String normalH, Date yysj) {
        LisTestResultS s = new LisTestResultS();
        s.setVid(vid);
        s.setTestitemFt(ft);
        s.setTestitemNameC(name);
        s.setUnit(unit);
        s.setResults(results);
        s.setNormalL(normalL);
        s.setNormalH(normalH);
        s.setYysj(yysj);
        return s;
    }
}
