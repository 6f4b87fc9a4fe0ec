/*
 * Maps a LIS test result onto a target test record, keeping only the visit id and the item field
 * value after it passes through TextTrimUtils.textTrim.
 */
package com.lanmevel.datax.processors;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.common.Processor;
import com.lanmevel.datax.entity.source.LisTestResultS;
import com.lanmevel.datax.entity.target.Test;
import com.lanmevel.datax.utils.TextTrimUtils;

public class TestProcessor implements Processor<LisTestResultS, Test> {

    @Override
    public Test dataProcess(LisTestResultS lisTestResultS, Test o, CommonData commonData) {
        o.setVid(lisTestResultS.getVid());
        o.setItemFt(TextTrimUtils.textTrim(lisTestResultS.getTestitemFt()));

        return o;
    }
}
