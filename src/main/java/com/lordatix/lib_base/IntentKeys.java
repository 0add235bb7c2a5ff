package com.lordatix.lib_base;

/**
 * Intent / Bundle 参数名
 */
public class IntentKeys {

    /**
     * Both sides must use this key; any other spelling reads as absent.
     */
    public static final String BEAN = "intent_bean";
}
