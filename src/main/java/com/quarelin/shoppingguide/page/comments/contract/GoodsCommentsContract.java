/*
 * View side of the comments page: gets the whole comments response when it loads.
 */
package com.quarelin.shoppingguide.page.comments.contract;

import com.lordatix.lib_base.entity.GoodsDCommentsResponse;
import com.lordatix.lib_base.mvp.BaseView;

public interface GoodsCommentsContract {

    interface View2 extends BaseView {
        void showComments(GoodsDCommentsResponse response);
    }
}
