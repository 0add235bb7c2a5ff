/*
 * Shows the text share page: an editable text box and a share button, passed through ShareTextView
 * getters to a presenter that fills and wires them. Loading is lazy: initData marks the fragment
 * prepared, and loadData runs init and then loadData on the presenter only while the fragment is
 * visible and prepared. ShareInfo travels in the arguments under "page_obj".
 */
package com.quarelin.shoppingguide.page.tlj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.base.BaseFragment;
import com.quarelin.shoppingguide.page.tlj.presenter.ShareTextPresenter;
import com.quarelin.shoppingguide.page.tlj.presenter.ShareTextPresenterImpl;
import com.quarelin.shoppingguide.page.tlj.bean.ShareInfo;
import com.quarelin.shoppingguide.widget.ScrollEditText;

public class ShareTextFragment extends BaseFragment implements ShareTextView {

    @Bind(R.id.edt_share_text)
    ScrollEditText edt_share_text;
    @Bind(R.id.linear_btn_share_text)
    LinearLayout linear_btn_share_text;

    private ShareTextPresenter presenter;

    public static ShareTextFragment newInstance(ShareInfo shareInfo){
        Bundle args = new Bundle();
        // The object must be Serializable to be put in the bundle.
        args.putSerializable("page_obj", shareInfo);
        ShareTextFragment fragment = new ShareTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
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
        // Binding follows the base call, which supplies the inflated root holding both ids.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both view fields once the view is destroyed.
        ButterKnife.unbind(this);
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
    protected void loadData() {
        // Skips the load unless the fragment is both visible and prepared. Each pass that gets
        // through re-runs init first.
        if (isVisibleToUser && isPrepared) {
            presenter.init();
            presenter.loadData();
        }
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container is only used for layout parameters here.
        rootView = inflater.inflate(R.layout.fragment_share_text, container, false);
    }

    @Override
    public void initPresenter() {
        presenter = new ShareTextPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The flag is set before loadData, so a fragment that is already visible loads
        // immediately.
        isPrepared = true;
        loadData();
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
        // Uses the host activity's intent rather than the fragment arguments, and requires
        // activity to be set.
        return activity.getIntent();
    }

    @Override
    public ScrollEditText getShareEditText() {
        return edt_share_text;
    }

    @Override
    public LinearLayout getShareButton() {
        return linear_btn_share_text;
    }
}
