/*
 * Base for ordinary pages: the subclass supplies a layout id and hooks, and onCreate captures the
 * launch intent, binds views and runs the hooks. onDestroy disposes the subscriptions the subclass
 * put into disposables.
 */
package com.quarelin.shoppingguide.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 页面基类：加载布局、绑定控件，依次调用 initPresenter、initIntentData、initView、initListener、initData
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;
    protected String pageTag;
    /**
     * Subclasses add their subscriptions here. clear disposes them but leaves the container
     * usable.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView(Bundle savedInstanceState);

    /**
     * 读取启动参数，在 initView 之前
     */
    protected void initIntentData() {
    }

    protected void initListener() {
    }

    /**
     * 加载数据，在 initView 之后
     */
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the hooks so initIntentData can use intent.
        intent = getIntent();
        setContentView(getLayoutId());
        // Binding needs the layout from setContentView, and it must come before initView so the
        // bound fields are not null there.
        ButterKnife.bind(this);
        initPresenter();
        initIntentData();
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public void goBack() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Disposes every pending subscription before the activity itself is torn down.
        disposables.clear();
        super.onDestroy();
    }
}
