package com.quarelin.shoppingguide.page.personal.setting;

import android.support.v7.app.AppCompatActivity;

/**
 * 意见反馈（extra intentFrom）
 */
public class PersonalFbActivity extends AppCompatActivity {
}
