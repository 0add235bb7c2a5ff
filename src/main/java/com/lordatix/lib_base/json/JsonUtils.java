/*
 * Serializes any object to JSON with a fresh default Gson instance on each call.
 */
package com.lordatix.lib_base.json;

import com.google.gson.Gson;

public class JsonUtils {

    public static String toJson(Object obj) {
        return new Gson().toJson(obj);
    }
}
