package com.quarelin.shoppingguide.page.personal.msg;

import android.support.v7.app.AppCompatActivity;

/**
 * 消息中心（消息服务不在此处提供）
 */
public class MessageActivity extends AppCompatActivity {
}
