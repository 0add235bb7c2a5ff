/*
 * Immutable holder of three push SDK parameters, fixed at construction and exposed through
 * getters; no argument is checked, so null values are stored as given.
 */
package com.lordatix.lib_base.entity;

/**
 * 个推的应用参数：AppId、AppKey、MasterSecret
 */
public class GetuiMetaData {

    private final String id;
    private final String key;
    private final String security;

    public GetuiMetaData(String id, String key, String security) {
        this.id = id;
        this.key = key;
        this.security = security;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getSecurity() {
        return security;
    }
}
