/*
 * Tests the three simple processors, each run against one empty CommonData. CheckProcessor should
 * trim its text and cut it at the first '@', RegCustomerProcessor2 should copy the row and trim
 * the remark, and TestProcessor should keep the visit and the trimmed item code.
 */
package com.lanmevel.datax.processors;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.entity.source.LisTestResultS;
import com.lanmevel.datax.entity.source.PacsCheckResultS;
import com.lanmevel.datax.entity.source.RegCustomerS2;
import com.lanmevel.datax.entity.target.Check;
import com.lanmevel.datax.entity.target.Customer;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RowProcessorsTest {

    private final CommonData commonData = new CommonData();

    private Check check(String initResults) {
        PacsCheckResultS s = new PacsCheckResultS();
        s.setVid("V1");
        s.setInitResults(initResults);
        return new CheckProcessor().dataProcess(s, new Check(), commonData);
    }

    @Test
    public void checkKeepsTheTrimmedTextBeforeTheFirstAt() {
        // Both the leading full-width space and the trailing blank go, along with everything from
        // the first '@' on. Null input yields "", not null.
        Check check = check("\u3000肝胆正常@窦性心律@ ");
        assertEquals("V1", check.getVid());
        assertEquals("肝胆正常", check.getInitResults());
        assertEquals("心电图正常", check(" 心电图正常 ").getInitResults());
        assertEquals("", check(null).getInitResults());
    }

    @Test
    public void customerCopiesTheRowAndTrimsTheRemark() {
        RegCustomerS2 s = new RegCustomerS2();
        s.setVid("V1");
        s.setJjzh("J1");
        s.setTempBz(" 复查 ");
        Customer customer = new RegCustomerProcessor2().dataProcess(s, new Customer(), commonData);
        assertEquals("V1", customer.getVid());
        assertEquals("J1", customer.getJjzh());
        assertEquals("复查", customer.getTempBz());
    }

    @Test
    public void testKeepsTheVisitAndTrimmedItemCode() {
        LisTestResultS s = new LisTestResultS();
        s.setVid("V1");
        s.setTestitemFt(" GLU ");
        // The name is fully qualified because the imported org.junit.Test annotation shadows the
        // entity's simple name.
        com.lanmevel.datax.entity.target.Test test = new TestProcessor().dataProcess(s, new com.lanmevel.datax.entity.target.Test(), commonData);
        assertEquals("V1", test.getVid());
        assertEquals("GLU", test.getItemFt());
    }
}
