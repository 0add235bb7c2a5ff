/*
 * Looks up orders by order number and shows the outcome in one fragment container. The search
 * button passes the trimmed input to OrderSearchPresenter. Its callback showSearchResult swaps in
 * a results fragment that carries the list as JSON, or a no-result fragment that carries the typed
 * text. showRelogin opens login, and removeResultFragment clears the container.
 */
package com.quarelin.shoppingguide.page.order;

import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.EditText;

import com.dataoke.shoppingguide.app1183320.R;
import com.google.gson.Gson;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_base.mvp.BaseMvpActivity;
import com.lordatix.lib_base.mvp.BasePresenter;
import com.lordatix.lib_base.util.StatusBarUtil;
import com.lordatix.lib_view.topbar.QMUITopBar;
import com.quarelin.shoppingguide.page.order.contract.OrderSearchContract;
import com.quarelin.shoppingguide.page.order.presenter.OrderSearchPresenter;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;

import java.util.List;

/**
 * 订单查询：按订单号查询，有结果时显示 OrderSearchFg（可认领订单），没有时显示 OrderSearchNoFg
 */
public class OrderSearchActivity extends BaseMvpActivity implements OrderSearchContract.View2 {

    private EditText editOrderNo;

    @Override
    protected BasePresenter initPresenter() {
        return new OrderSearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    protected void initView() {
        QMUITopBar topBar = findViewById(R.id.top_bar);
        StatusBarUtil.adjustTitleBar(this, topBar, false);
        topBar.addBackButton().setOnClickListener(v -> finish());
        // An optional title comes from the intent extra. A missing or empty value falls back to
        // the default title.
        String title = getIntent().getStringExtra("intent_title");
        topBar.setTitle(TextUtils.isEmpty(title) ? "订单查询" : title);
        editOrderNo = findViewById(R.id.edit_order_search);
        // The text is trimmed before sending, and an empty field is still sent to the presenter.
        findViewById(R.id.tv_order_search).setOnClickListener(v -> ((OrderSearchPresenter) getPresenter())
                .searchOrder(getApplicationContext(), editOrderNo.getText().toString().trim()));
    }

    @Override
    public void showSearchResult(List<OrderSearchList> data) {
        // A null or empty list picks the no-result fragment. It receives the field's text as read
        // when the callback runs, not trimmed.
        Fragment fragment = data != null && data.size() > 0 ? OrderSearchFg.newInstance(new Gson().toJson(data))
                : OrderSearchNoFg.newInstance(editOrderNo.getText().toString());
        // replace is used so repeated searches swap the shown fragment instead of stacking new
        // ones.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_order_search_result, fragment).commit();
    }

    @Override
    public void showRelogin() {
        startActivity(LoginActivity.newIntent(this));
    }

    public void removeResultFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_order_search_result);
        // With nothing in the container, no transaction is started.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
    }
}
