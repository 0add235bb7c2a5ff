/*
 * Hosts the question detail page for one item id inside a GoodsDetailsCommentsActivity, inflating
 * fragment_goods_qe_details with a plain BasePresenter. newInstance stores the id in the
 * fragment's arguments, and the host activity is held from attach until detach.
 */
package com.quarelin.shoppingguide.page.comments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_base.mvp.BaseMvpFragment;
import com.lordatix.lib_base.mvp.BasePresenter;

/**
 * 页面描述：查看商品答疑详情
 */
public class FragmentGoodsQuestionDetail extends BaseMvpFragment {

    // tbId
    public static String TB_ID_KEY = "tbID";
    // Activity
    private GoodsDetailsCommentsActivity activity;

    /**
     * Puts tbId in the arguments Bundle under TB_ID_KEY, which the framework keeps when it
     * re-creates the fragment.
     */
    public static FragmentGoodsQuestionDetail newInstance(String tbId) {
        FragmentGoodsQuestionDetail fragment = new FragmentGoodsQuestionDetail();
        Bundle bundle = new Bundle();
        bundle.putString(TB_ID_KEY, tbId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Either overload casts the host, so a host other than GoodsDetailsCommentsActivity throws
     * ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (GoodsDetailsCommentsActivity) context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (GoodsDetailsCommentsActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_qe_details;
    }

    @Override
    protected void initView(View parentView) {

    }
}
