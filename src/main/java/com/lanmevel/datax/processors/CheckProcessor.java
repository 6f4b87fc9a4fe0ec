/*
 * Maps a PACS check result onto a target check record, copying the visit id and storing the
 * trimmed initial results.
 */
package com.lanmevel.datax.processors;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.common.Processor;
import com.lanmevel.datax.entity.source.PacsCheckResultS;
import com.lanmevel.datax.entity.target.Check;
import com.lanmevel.datax.utils.TextTrimUtils;

public class CheckProcessor implements Processor<PacsCheckResultS, Check> {

    @Override
    public Check dataProcess(PacsCheckResultS pacsCheckResultS, Check o, CommonData commonData) {

        o.setVid(pacsCheckResultS.getVid());

        String initResults = TextTrimUtils.textTrim(pacsCheckResultS.getInitResults());
        // Only the text before the first "@" is kept, so "nodule@seen" becomes "nodule"; text
        // without "@" is stored whole.
        if (initResults.contains("@")) {
            o.setInitResults(initResults.substring(0, initResults.indexOf("@")));
        } else {
            o.setInitResults(initResults);
        }

        return o;
    }
}
