/*
 * Tests LisTestResultProcessor in two ways: one full dataProcess run against a one-item
 * CommonData, and direct resultsDiscreteProcess calls through grade that pin the grade each
 * discrete type gives for values around the range 3 to 10. Every test builds its base data afresh
 * through commonData(), so the processor field is the only object the tests share.
 */
package com.lanmevel.datax.processors;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.entity.common.BasTestItem;
import com.lanmevel.datax.entity.common.BasTestResultDiscrete;
import com.lanmevel.datax.entity.source.LisTestResultS;
import com.lanmevel.datax.entity.target.LisTestResultT;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class LisTestResultProcessorTest {

    private final LisTestResultProcessor processor = new LisTestResultProcessor();

    /**
     * Only GLU is registered, with rule type 4 and a grade for "阳性", so any other code or name
     * misses every map.
     */
    private static CommonData commonData() {
        CommonData commonData = new CommonData();
        BasTestItem item = new BasTestItem();
        item.setBigCategory("生化");
        item.setItemNameComm("GLU");
        commonData.getBasTestItemMap().put("glu~葡萄糖", item);
        commonData.getBasTestUnitMap().put("mmol/l", "mmol/L");
        commonData.getLisTestResultDiscreteMap().put("GLU", discretes(4));
        commonData.getResultDiscreteMap().put("阳性", "1");
        return commonData;
    }

    private static List<BasTestResultDiscrete> discretes(Integer... types) {
        List<BasTestResultDiscrete> list = new ArrayList<>();
        for (Integer type : types) {
            BasTestResultDiscrete discrete = new BasTestResultDiscrete();
            discrete.setDiscreteType(type);
            list.add(discrete);
        }
        return list;
    }

    /**
     * Every source row gets bounds 3 and 10.
     */
    private static LisTestResultS source(String ft, String name, String unit, String results, Date yysj) {
        LisTestResultS s = new LisTestResultS();
        s.setVid("V1");
        s.setTestitemFt(ft);
        s.setTestitemNameC(name);
        s.setUnit(unit);
        s.setResults(results);
        s.setNormalL("3");
        s.setNormalH("10");
        s.setYysj(yysj);
        return s;
    }

    /**
     * Bypasses dataProcess. It sets only the result and bounds on a fresh target and returns
     * whatever grade resultsDiscreteProcess writes, or null if it writes none.
     */
    private String grade(String results, String normalL, String normalH, Integer... types) {
        LisTestResultT t = new LisTestResultT();
        t.setResults(results);
        t.setNormalL(normalL);
        t.setNormalH(normalH);
        processor.resultsDiscreteProcess(t, discretes(types), commonData().getResultDiscreteMap());
        return t.getResultsDiscrete();
    }

    @Test
    public void mapsAMatchedItemAndGradesIt() {
        Date yysj = new Date(1700000000000L);
        // Code and unit arrive padded. The assertions expect both trimmed, the unit mapped through
        // its lower-case key, and 9.5 graded "1" under type 4 even though it lies inside 3 to 10.
        LisTestResultT t = processor.dataProcess(source(" GLU ", "葡萄糖", " mmol/l ", "9.5", yysj), new LisTestResultT(), commonData());
        assertEquals("GLU", t.getItemFt());
        assertEquals("mmol/l", t.getUnit());
        assertEquals("mmol/L", t.getUnitComm());
        assertEquals("生化", t.getBigCategory());
        assertEquals("GLU", t.getItemsNameComm());
        assertEquals("1", t.getResultsDiscrete());
        assertEquals("0", t.getCleanStatus());
        assertEquals(yysj.getTime(), t.getBookTime().getTime());
        assertNotNull(t.getCreateTime());
    }

    @Test
    public void anUnmatchedItemIsNotCleanedUnlessGradedNormal() {
        // No "alt~谷丙" key exists, so nothing maps: there is no common name, unit or grade, the
        // status is "1", and the null time becomes epoch zero.
        LisTestResultT miss = processor.dataProcess(source("ALT", "谷丙", "U/L", "9.5", null), new LisTestResultT(), commonData());
        assertNull(miss.getItemsNameComm());
        assertNull(miss.getUnitComm());
        assertNull(miss.getResultsDiscrete());
        assertEquals("1", miss.getCleanStatus());
        assertEquals(0L, miss.getBookTime().getTime());

        // Code and unit are null, yet "正常" is graded "0", and that alone gives clean status "0".
        LisTestResultT normal = processor.dataProcess(source(null, "谷丙", null, "正常", null), new LisTestResultT(), commonData());
        assertNull(normal.getItemFt());
        assertEquals("0", normal.getResultsDiscrete());
        assertEquals("0", normal.getCleanStatus());
    }

    @Test
    public void gradesEachDiscreteType() {
        // Type 1 in these cases: 9.5 gives "1", 11 above the bound gives "2", and 5 gives "0".
        assertEquals("1", grade("9.5", "3", "10", 1));
        assertEquals("2", grade("11", "3", "10", 1));
        assertEquals("0", grade("5", "3", "10", 1));

        // Type 3: 11 gives "2", while 9.5 gives "0" rather than the "1" that types 1 and 4 give.
        assertEquals("2", grade("11", "3", "10", 3));
        assertEquals("0", grade("9.5", "3", "10", 3));

        // Type 4 is two-sided. 9.5 gives "1", 3.1 gives "-1", 11 gives "2", 2 gives "-2" and 5
        // gives "0", so values near a bound get ±1 and values past it get ±2.
        assertEquals("1", grade("9.5", "3", "10", 4));
        assertEquals("-1", grade("3.1", "3", "10", 4));
        assertEquals("2", grade("11", "3", "10", 4));
        assertEquals("-2", grade("2", "3", "10", 4));
        assertEquals("0", grade("5", "3", "10", 4));

        // Type 5 marks only the low side, so 11 above the range gives "0".
        assertEquals("-1", grade("3.1", "3", "10", 5));
        assertEquals("-2", grade("2", "3", "10", 5));
        assertEquals("0", grade("11", "3", "10", 5));

        // Type 6 gives "1" for a value outside 3 to 10 on either side.
        assertEquals("0", grade("5", "3", "10", 6));
        assertEquals("1", grade("11", "3", "10", 6));
        assertEquals("1", grade("2", "3", "10", 6));
    }

    @Test
    public void skipsTypesTwoAndSevenAndTakesTheLastOther() {
        // With types 3, 1, 2 and 7, 9.5 grades as type 1 alone would, so 2 and 7 are skipped and
        // the last remaining rule wins. With only 2 and 7, no grade is written.
        assertEquals("1", grade("9.5", "3", "10", 3, 1, 2, 7));
        assertNull(grade("11", "3", "10", 2, 7));
    }

    @Test
    public void mapsQualitativeResultsAndSkipsNonNumericBounds() {
        // With null bounds, "阳性" is looked up in the qualitative map. "阴性" has no entry and gets
        // no grade, and a non-numeric bound such as "<10" also leaves the grade null.
        assertEquals("1", grade("阳性", null, null, 4));
        assertNull(grade("阴性", null, null, 4));
        assertNull(grade("11", "3", "<10", 4));
    }
}
