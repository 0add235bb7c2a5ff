/*
 * Answer to an update check: an int status and the Update_Info_Bean it carries, both read-only
 * here.
 */
package com.quarelin.shoppingguide.model.response;

import com.quarelin.shoppingguide.model.db.Update_Info_Bean;

/**
 * 检查更新的应答
 */
public class ResponseAppUpdate {

    private int status;
    private Update_Info_Bean data;

    public int getStatus() {
        return status;
    }

    public Update_Info_Bean getData() {
        return data;
    }
}
