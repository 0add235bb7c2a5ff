/*
 * Offers only an intent factory for the new-user intro screen. The class adds no behaviour of its
 * own.
 */
package com.quarelin.shoppingguide.page.personal.intro;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 新手引导
 */
public class NewUserIntroActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, NewUserIntroActivity.class);
    }
}
