/*
 * Singleton that keeps the push client id in the private preferences file "push" under
 * "client_id". saveClientId writes the id and hasClientId checks for a non-empty value.
 */
package com.lordatix.push.store;

import android.content.Context;
import android.text.TextUtils;

/**
 * 已上报的推送 ClientId
 */
public class PushIdStore {

    private static final PushIdStore INSTANCE = new PushIdStore();

    public static PushIdStore getInstance() {
        return INSTANCE;
    }

    public boolean hasClientId(Context context) {
        // A missing key and an empty stored string both read as "", so both count as no id.
        return !TextUtils.isEmpty(context.getSharedPreferences("push", Context.MODE_PRIVATE).getString("client_id", ""));
    }

    public void saveClientId(Context context, String clientId) {
        // apply writes to disk in the background, but a hasClientId call right after already sees
        // the new value.
        context.getSharedPreferences("push", Context.MODE_PRIVATE).edit().putString("client_id", clientId).apply();
    }
}
