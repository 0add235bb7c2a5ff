// Stand-in for Getui's PushManager (an outside push service, not served): no push client, so no client id.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * 个推分配的 ClientId；此处没有推送服务，为 null
     */
    public String getClientid(Context context) {
        return null;
    }
}
