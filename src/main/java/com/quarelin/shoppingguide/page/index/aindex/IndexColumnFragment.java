/*
 * A tab page fragment that inflates the web-column layout and binds views to it, but loads no
 * data. initData marks the page prepared and runs lazyLoad, which sets the loaded flag only once
 * the page is both visible and prepared. The other overrides pass straight through to the base
 * class or do nothing.
 */
package com.quarelin.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.mvp.BaseChildFragment;

public class IndexColumnFragment extends BaseChildFragment {
    private boolean loaded = false;

    public static IndexColumnFragment newInstance(String pageName) {
        Bundle args = new Bundle();
        // Concatenating with an empty string turns a null name into the text "null", so the stored
        // argument is never null.
        args.putString("page_name", "" + pageName);
        IndexColumnFragment fragment = new IndexColumnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_web_column, container, false);
    }

    @Override
    protected void lazyLoad() {
        if (isVisibleToUser && isPrepared) {
            if (!loaded) {
                loaded = true;
            }
        }
    }

    @Override
    protected void initData() {
        // isPrepared must be set before lazyLoad, or the check there could not pass from this
        // call.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void onVisible() {
        super.onVisible();
    }

    @Override
    public void loadData() {
    }

    @Override
    public void handleIntent(Intent intent) {
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(@Nullable Bundle outState) {
        super.onCreate(outState);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the view the base class returns. onDestroyView unbinds them, so they
        // are not held after the view is gone.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
