package com.lanmevel.datax.common;

/**
 * Cleans one source row into a target row, reading shared base data from {@link CommonData}.
 */
public interface Processor<S, T> {

    T dataProcess(S s, T o, CommonData commonData);
}
