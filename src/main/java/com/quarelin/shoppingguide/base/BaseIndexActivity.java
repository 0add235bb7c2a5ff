/*
 * Base for the home page. It captures the launch intent and binds views before initPresenter and
 * initViews, and it unbinds the views in onDestroy.
 */
package com.quarelin.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * 首页的基类：记下启动它的 Intent（launchIntent），加载布局、绑定控件，再调用 initPresenter、initViews
 */
public abstract class BaseIndexActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent launchIntent;

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initViews(Bundle savedInstanceState);

    /**
     * 退出应用
     */
    public abstract void exitApp();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the hooks run, so initViews can read launch extras from launchIntent.
        launchIntent = getIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initPresenter();
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unbinds the views before super.onDestroy runs.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
