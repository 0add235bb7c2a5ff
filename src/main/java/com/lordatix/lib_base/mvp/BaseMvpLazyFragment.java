/*
 * Records each visibility hint change and then calls the subclass's lazyLoad, which decides from
 * these flags whether to load.
 */
package com.lordatix.lib_base.mvp;

/**
 * 懒加载：界面已准备好且对用户可见时才加载数据
 */
public abstract class BaseMvpLazyFragment extends BaseMvpFragment {

    protected boolean isVisibleToUser = true;
    protected boolean isPrepared;

    protected abstract void lazyLoad();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        lazyLoad();
    }
}
