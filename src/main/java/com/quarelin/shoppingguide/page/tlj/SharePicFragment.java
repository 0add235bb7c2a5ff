/*
 * Shows the picture share page: a background image, a code image, a hint text and a share button.
 * These are exposed through SharePicView getters to a presenter that fills them. newInstance
 * stores the ShareInfo under the "page_obj" argument. Loading is lazy: initData marks the fragment
 * prepared, and loadData runs the presenter's init and loadData only when the fragment is both
 * visible and prepared. Views are bound after the base class builds the root view and unbound in
 * onDestroyView.
 */
package com.quarelin.shoppingguide.page.tlj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.page.tlj.presenter.SharePicPresenter;
import com.quarelin.shoppingguide.page.tlj.presenter.SharePicPresenterImpl;
import com.quarelin.shoppingguide.page.tlj.bean.ShareInfo;

public class SharePicFragment extends BaseFragment implements SharePicView {

    @Bind(R.id.cts_share_pic_base)
    ConstraintLayout cts_share_pic_base;
    @Bind(R.id.img_share_pic_bac)
    ImageView img_share_pic_bac;
    @Bind(R.id.img_share_pic_code)
    ImageView img_share_pic_code;
    @Bind(R.id.tv_share_code_remind)
    TextView tv_share_code_remind;
    @Bind(R.id.linear_btn_share_pic)
    LinearLayout linear_btn_share_pic;

    private SharePicPresenter presenter;

    /**
     * The info travels in the arguments bundle, so it has to be Serializable.
     */
    public static SharePicFragment newInstance(ShareInfo shareInfo){
        Bundle args = new Bundle();
        args.putSerializable("page_obj", shareInfo);
        SharePicFragment fragment = new SharePicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding follows the base call, since the views it finds come from the view that call
        // returns.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigns rootView instead of returning a view. attachToRoot is false so the inflated view
        // isn't added to the container here.
        rootView = inflater.inflate(R.layout.fragment_share_pic, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {
        // isPrepared is set before loadData, so a fragment that is already visible loads now; a
        // hidden one loads nothing here.
        isPrepared = true;
        loadData();
    }

    @Override
    protected void loadData() {
        // Both flags are required. A visible but unprepared fragment, or a prepared but hidden
        // one, skips the load. Every pass that gets through calls init again before loadData.
        if (isVisibleToUser && isPrepared) {
            presenter.init();
            presenter.loadData();
        }
    }

    @Override
    public void initPresenter() {
        // Must run before loadData passes its check, because loadData calls the presenter without
        // a null check.
        presenter = new SharePicPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Intent getPageIntent() {
        // Reads the host activity's intent, not the fragment arguments, and dereferences activity,
        // so it must be set.
        return activity.getIntent();
    }

    @Override
    public ConstraintLayout getBaseLayout() {
        return cts_share_pic_base;
    }

    @Override
    public ImageView getBackgroundImage() {
        return img_share_pic_bac;
    }

    @Override
    public ImageView getCodeImage() {
        return img_share_pic_code;
    }

    @Override
    public TextView getCodeRemindText() {
        return tv_share_code_remind;
    }

    @Override
    public LinearLayout getShareButton() {
        return linear_btn_share_pic;
    }
}
