package com.quarelin.shoppingguide.page.personal.verify;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 填写邀请码
 */
public class InputInviteCodeActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, InputInviteCodeActivity.class);
    }
}
