package com.quarelin.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.ag;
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
        args.putString("page_name", "" + pageName);
        IndexColumnFragment fragment = new IndexColumnFragment();
        fragment.g(args);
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
    protected void onPrepared() {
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
    public void onReceiveIntent(Intent intent) {
    }

    @Override
    public void S_() {
        super.S_();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void R_() {
        super.R_();
    }

    @Override
    public void b(@ag Bundle outState) {
        super.b(outState);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void ba_() {
        super.ba_();
        ButterKnife.unbind(this);
    }
}
