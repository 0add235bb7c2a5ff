/*
 * Activity with a static factory for the Intent that starts it; the factory adds no extras.
 */
package com.quarelin.shoppingguide.page.index.shogakuin;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * 新手教程
 */
public class NewCourseActivity extends AppCompatActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, NewCourseActivity.class);
    }
}
