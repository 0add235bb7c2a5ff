/*
 * Checks a set of runtime permissions and, if any are missing, requests only those under
 * REQUEST_CODE; the answer arrives later through the activity's onRequestPermissionsResult.
 */
package com.quarelin.shoppingguide.util.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限
 */
public class PermissionUtil {

    /**
     * Callers match this code in onRequestPermissionsResult to recognise the answer to this
     * request.
     */
    public static final int REQUEST_CODE = 10001;

    /**
     * 权限都已授予时为 true；否则申请缺少的权限并返回 false
     */
    public static boolean checkPermissions(Activity activity, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty input array also returns true, with no request made.
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        // false means a request was started, not that the permission was refused.
        return false;
    }
}
