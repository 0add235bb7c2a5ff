/*
 * Saves a product's share poster on the server: saveSharePoster packs the goods id, sign, image
 * URLs, category and coupon flag into a request body, runs the call on the IO scheduler and
 * delivers the result on the Android main thread.
 */
package com.quarelin.shoppingguide.page.detail.model;

import android.content.Context;

import com.lordatix.lib_net.api.ApiClient;
import com.quarelin.shoppingguide.page.detail.contract.SharePosterContract;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.SaveSharePicResponse;
import com.lordatix.lib_net.observer.ApiRequestHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SharePosterRepository implements SharePosterContract.Repository {

    @Override
    public Observable<BaseResult<SaveSharePicResponse>> saveSharePoster(Context context,
                                                                      String sign, String goodsId, String goodsImageUrls,
                                                                      String hasQuan, String cat) {
        Map<String, Object> params = new HashMap<>();
        // The "r" entry names the server route, and the parameter keys differ from the argument
        // names: sign goes out as "id" and cat as "type".
        params.put("r", "details/save-goods-share-img");
        params.put("goodsid", goodsId);
        params.put("id", sign);
        params.put("imgs", goodsImageUrls);
        params.put("type", cat);
        params.put("has_quan", hasQuan);
        // This call uses a client built for its own base address rather than the shared
        // ApiClient.INSTANCE the other repositories use, and it sends the parameters as a request
        // body instead of through buildParams.
        return ApiClient.create("http://mapi.example/")
                .saveGoodsShareImage(ApiRequestHelper.buildRequestBody(params, context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
