/*
 * Maps a registration record onto a target customer, copying the visit id and the jjzh value
 * unchanged and passing the temporary note through TextTrimUtils.textTrim before storing it.
 */
package com.lanmevel.datax.processors;

import com.lanmevel.datax.common.CommonData;
import com.lanmevel.datax.common.Processor;
import com.lanmevel.datax.entity.source.RegCustomerS2;
import com.lanmevel.datax.entity.target.Customer;
import com.lanmevel.datax.utils.TextTrimUtils;

public class RegCustomerProcessor2 implements Processor<RegCustomerS2, Customer> {

    @Override
    public Customer dataProcess(RegCustomerS2 regCustomerS, Customer o, CommonData commonData) {
        o.setVid(regCustomerS.getVid());
        o.setJjzh(regCustomerS.getJjzh());
        o.setTempBz(TextTrimUtils.textTrim(regCustomerS.getTempBz()));

        return o;
    }
}
