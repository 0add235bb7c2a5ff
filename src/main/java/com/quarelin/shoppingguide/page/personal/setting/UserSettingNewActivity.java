package com.quarelin.shoppingguide.page.personal.setting;

import android.support.v7.app.AppCompatActivity;

/**
 * 设置
 */
public class UserSettingNewActivity extends AppCompatActivity {
}
