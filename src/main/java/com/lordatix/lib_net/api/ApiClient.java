package com.lordatix.lib_net.api;

import com.lordatix.lib_base.constants.ServerUrls;
import com.lordatix.lib_base.entity.BaseResult;
import com.lordatix.lib_base.entity.GoodsDCommentsResponse;
import com.lordatix.lib_base.entity.HomeTabBean;
import com.lordatix.lib_base.entity.HomeTopInfo;
import com.lordatix.lib_base.entity.NinePinkageBean;
import com.lordatix.lib_base.entity.OrderList;
import com.lordatix.lib_base.entity.OrderListPointData;
import com.lordatix.lib_base.entity.OrderSearchList;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;
import com.lordatix.lib_base.entity.ProxyMineTopUserModel;
import com.lordatix.lib_base.entity.ProxyMineEarningsModel;
import com.lordatix.lib_base.entity.ResponsePersonalTkConfigActivity;
import com.lordatix.lib_base.entity.ResponseSearchBanner;
import com.lordatix.lib_base.entity.ProxyEarningsDetail;
import com.lordatix.lib_base.entity.ProxyEarningsHistory;
import com.lordatix.lib_base.entity.ProxyEarningsSettle;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawInfo;
import com.lordatix.lib_base.entity.ProxyEarningsWithdrawListEntity;
import com.lordatix.lib_base.entity.SaveSharePicResponse;
import com.lordatix.lib_base.entity.ShareGoodsStatitasRespionse;
import com.lordatix.lib_base.entity.ShareHistoryListResponse;
import com.lordatix.lib_base.entity.ResponseUserCenter;
import com.lordatix.lib_base.entity.SnapUpListItemEntityPhp;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.entity.UserFansResponse;
import com.lordatix.lib_net.converter.GsonConverterFactory;
import com.lordatix.lib_net.interceptor.BaseUrlInterceptor;
import com.lordatix.lib_net.interceptor.BasicParamsInterceptor;
import com.lordatix.lib_net.interceptor.CommonParamsInterceptor;
import com.google.gson.JsonElement;
import com.quarelin.shoppingguide.GuideApplication;
import com.quarelin.shoppingguide.model.response.ResponseAppUpdate;
import com.quarelin.shoppingguide.page.brand.bean.BrandCategoryBean;
import com.quarelin.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.quarelin.shoppingguide.page.brand.bean.BrandListItemData;
import com.quarelin.shoppingguide.page.point.bean.SignInInfoBean;
import com.lordatix.lib_base.entity.goods.NormGoodsBean;
import com.quarelin.shoppingguide.model.RushBuyRoundBean;
import com.quarelin.shoppingguide.page.detail.bean.GoodsShareBean;
import com.quarelin.shoppingguide.page.tlj.bean.ShareInfo;
import com.quarelin.shoppingguide.page.point.bean.ResponsePointCouponLink;

import io.reactivex.Observable;
import io.reactivex.Single;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 接口定义：INSTANCE 走网关（按请求头 urlname 切换 baseUrl），create(baseUrl) 直接请求指定地址
 */
public interface ApiClient {

    /**
     * Built when the interface is first used, so GuideApplication.getContext() must already return
     * a context by then.
     */
    ApiClient INSTANCE = create(null);

    /**
     * A null baseUrl means the gateway client; a non-null one must end with "/" or Retrofit
     * rejects it.
     */
    static ApiClient create(String baseUrl) {
        // OkHttp runs application interceptors in the order they are added, so common parameters
        // are added before the base URL is chosen.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(new CommonParamsInterceptor(GuideApplication.getContext()));
        // The urlname header switch applies only to the gateway client; direct clients keep their
        // given host.
        if (baseUrl == null) {
            clientBuilder.addInterceptor(new BaseUrlInterceptor());
        }
        // The redirect runs last so it sees the final URL after the base URL switch and parameter
        // changes.
        clientBuilder.addInterceptor(new BasicParamsInterceptor())
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(HttpUrl.get(ServerUrls.redirect(chain.request().url().toString()))).build()));
        // Relative paths below resolve against this base; on the gateway client BaseUrlInterceptor
        // then replaces the host.
        return new Retrofit.Builder()
                .baseUrl(baseUrl == null ? "http://gateway.example/" : baseUrl)
                .client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiClient.class);
    }

    /**
     * Body methods are not form-encoded; the caller builds the RequestBody and its content type.
     */
    @POST("push/client-id")
    Observable<BaseResult<String>> uploadPushClientId(@Body RequestBody body);

    /**
     * Retrofit rejects a FieldMap holding a null key or value, so callers must drop or replace
     * nulls before calling.
     */
    @FormUrlEncoded
    @POST("fans/list")
    Observable<BaseResult<UserFansResponse>> getUserFans(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("fans/agent")
    Observable<BaseResult<ArrayList<UserFansEntity>>> getAgentFans(@FieldMap Map<String, String> params);

    /**
     * Paths carry no leading slash so they stay under any path in the base URL.
     */
    @FormUrlEncoded
    @POST("order/own-list")
    Observable<BaseResult<List<OrderList>>> getOrderList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/list")
    Observable<BaseResult<OrderListPointData>> getOrderListPoint(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/search")
    Observable<BaseResult<List<OrderSearchList>>> searchOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("order/find-back")
    Observable<BaseResult<JsonElement>> findBackOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("user/top-user")
    Observable<BaseResult<ProxyMineTopUserModel>> getMineTopUser(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("proxy/earnings")
    Observable<BaseResult<ProxyEarningsDetail>> getEarningsDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("proxy/earnings-history")
    Observable<BaseResult<List<ProxyEarningsHistory>>> getEarningsHistoryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("proxy/settle-list")
    Observable<BaseResult<List<ProxyEarningsSettle>>> getSettleList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("proxy/settle-detail")
    Observable<BaseResult<ProxyEarningsHistory>> getSettleDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdraw/sum")
    Observable<BaseResult<String>> getWithdrawSum(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdraw/list")
    Observable<BaseResult<List<ProxyEarningsWithdrawListEntity>>> getWithdrawList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdraw/info")
    Observable<BaseResult<ProxyEarningsWithdrawInfo>> getWithdrawInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("withdraw/submit")
    Observable<BaseResult<JsonElement>> submitWithdraw(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/comments")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsComments(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/questions")
    Observable<BaseResult<GoodsDCommentsResponse>> getGoodsQuestions(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("rank/snap-up")
    Observable<BaseResult<SnapUpListItemEntityPhp>> getSnapUpList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brand/category")
    Observable<BaseResult<BrandCategoryBean>> getBrandCategory(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brand/list")
    Observable<BaseResult<List<BrandListItemData>>> getBrandList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("brand/detail")
    Observable<BaseResult<BrandDetailInfoJava>> getBrandDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("point/sign-info")
    Observable<BaseResult<SignInInfoBean>> getSignInInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("point/sign-in")
    Observable<BaseResult<JsonElement>> signIn(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/store")
    Observable<BaseResult<List<NormGoodsBean>>> getStoreGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nine/gather")
    Observable<BaseResult<List<NormGoodsBean>>> getNineGatherGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("half-fare/rounds")
    Observable<BaseResult<List<RushBuyRoundBean>>> getHalfFareRounds(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("half-fare/goods")
    Observable<BaseResult<List<NormGoodsBean>>> getHalfFareGoodsList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("share/code")
    Observable<BaseResult<String>> getShareCode(@FieldMap Map<String, String> params);

    /**
     * Sent as a caller-built body, likely for image upload, not as form fields.
     */
    @POST("details/save-goods-share-img")
    Observable<BaseResult<SaveSharePicResponse>> saveGoodsShareImage(@Body RequestBody body);

    @FormUrlEncoded
    @POST("share/statistics")
    Observable<BaseResult<ShareGoodsStatitasRespionse>> getShareGoodsStatistics(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("share/history")
    Observable<BaseResult<ShareHistoryListResponse>> getShareHistoryList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("goods/share-info")
    Observable<BaseResult<GoodsShareBean>> getGoodsShareInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("share/info")
    Observable<BaseResult<ShareInfo>> getShareInfo(@FieldMap Map<String, String> params);

    @POST("details/activity-transition")
    Observable<BaseResult<PersonalTkConfigBean>> getActivityTransition(@Body RequestBody body);

    /**
     * Returns the response type directly instead of wrapping it in BaseResult, so the body is
     * parsed in that class's own shape.
     */
    @POST("goods/coupon-link")
    Observable<ResponsePointCouponLink> getCouponLink(@Body RequestBody body);

    @POST("tb/auth-url")
    Observable<BaseResult<String>> getTbAuthUrl(@Body RequestBody body);

    /**
     * Also unwrapped; success and errors come from ResponseUserCenter's own fields.
     */
    @POST("center/user")
    Observable<ResponseUserCenter> requestUserCenter(@Body RequestBody body);

    @FormUrlEncoded
    @POST("message/unread-count")
    Observable<BaseResult<Integer>> getUnreadCount(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("proxy/mine-earnings")
    Observable<BaseResult<ProxyMineEarningsModel>> getEarnings(@FieldMap Map<String, String> params);

    /**
     * Unwrapped like the center/user call.
     */
    @FormUrlEncoded
    @POST("center/activities")
    Observable<ResponsePersonalTkConfigActivity> getPersonalActivities(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("category/get-advertisement")
    Observable<ResponseSearchBanner> getAdvertisement(@FieldMap Map<String, String> params);

    /**
     * Single rather than Observable: one result or one error, and bindLifecycle, an
     * ObservableTransformer, cannot be composed onto it.
     */
    @FormUrlEncoded
    @POST("proxy/ad-config")
    Single<ResponseSearchBanner> getProxyAdConfig(@FieldMap Map<String, String> params);

    /**
     * Unwrapped; the update check parses into ResponseAppUpdate directly.
     */
    @FormUrlEncoded
    @POST("app/update")
    Observable<ResponseAppUpdate> checkAppUpdate(@FieldMap Map<String, String> params);

    /**
     * Streaming leaves the body unbuffered; the subscriber must read and close it. An absolute url
     * replaces the base URL entirely.
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The home-page calls below all use form parameters and wrap their data in BaseResult.
     */
    @FormUrlEncoded
    @POST("home/top")
    Observable<BaseResult<HomeTopInfo>> getHomeTop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/tabs")
    Observable<BaseResult<List<HomeTabBean>>> getHomeTabs(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/pick")
    Observable<BaseResult<List<NormGoodsBean>>> getHomePickGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("home/category-goods")
    Observable<BaseResult<List<NormGoodsBean>>> getCategoryGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("nine/config")
    Observable<BaseResult<NinePinkageBean>> getNineConfig(@FieldMap Map<String, String> params);
}
