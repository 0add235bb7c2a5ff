/*
 * Offers only an intent factory for the invite-friends screen. The class adds no behaviour of its
 * own.
 */
package com.quarelin.shoppingguide.page.personal.invite;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 邀请好友
 */
public class InviteActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }
}
