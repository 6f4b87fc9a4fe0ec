package com.lanmevel.datax.utils;

import cn.hutool.core.util.StrUtil;

public class TextTrimUtils {

    /**
     * Removes leading and trailing blanks, the full-width space among them; null becomes "".
     */
    public static String textTrim(String text) {
        return StrUtil.trimToEmpty(text);
    }
}
