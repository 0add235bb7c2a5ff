/*
 * Callbacks for a snap-up list screen: the ranking entity when the request succeeds, or the
 * server's message when it does not.
 */
package com.quarelin.shoppingguide.page.rank.contract;

import com.lordatix.lib_base.entity.SnapUpListItemEntityPhp;
import com.lordatix.lib_base.mvp.BaseView;

public interface SnapUpListContract {

    interface SnapUpListView extends BaseView {
        void onDataLoaded(SnapUpListItemEntityPhp listEntity);

        void showEmpty(String msg);
    }
}
