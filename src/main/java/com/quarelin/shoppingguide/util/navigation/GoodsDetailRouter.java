/*
 * Sends a goods-detail click statistic, stamps the goods bean with an origin and an extended event
 * route, then opens the screen that the account state calls for. openGoodsDetailTracked uses event
 * parameters supplied by the caller and skips tracking when they are null. openGoodsDetail builds
 * its own parameters with a fixed list page name. Both then pass to routeToDetail, which picks
 * login, invite-code input or the detail activity, and the bean goes along in every case.
 */
package com.quarelin.shoppingguide.util.navigation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quarelin.shoppingguide.manager.AccountTypeManager;
import com.quarelin.shoppingguide.manager.UserManager;
import com.quarelin.shoppingguide.model.IntentGoodsDetailBean;
import com.quarelin.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.quarelin.shoppingguide.page.personal.login.LoginActivity;
import com.quarelin.shoppingguide.page.personal.verify.InputInviteCodeActivity;
import com.quarelin.shoppingguide.util.stat.event.route.EventParams;
import com.quarelin.shoppingguide.util.stat.track.param.StatHelper;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.app.AppInfoUtil;

import java.util.Properties;

/**
 * 统一的商品详情页跳转入口
 *
 * 根据商品业务类型，做好埋点统计后进入详情
 */
public class GoodsDetailRouter {

    /**
     * 给入参增加了页面统计的支持
     *
     * 统一进入商品详情页的入口
     *
     */
    public static void openGoodsDetailTracked(Activity from, IntentGoodsDetailBean intentGoodsDetailBean, EventParams eventParams) {
        // With null eventParams, no statistic is sent and the bean's route is left unchanged, but
        // routing still happens.
        if(eventParams != null) {
            /**
             *  根据传递的路由，拼接成对应的路由埋点，然后增加到商品的数据参数固定前缀
             * */
            eventParams.setEventType("click");
            // Together with the event type set just above, the element type and the gid-only
            // properties replace whatever the caller had set. Only the page name and the route
            // come from the caller.
            eventParams.setElementType("goods");
            Properties p = new Properties();
            p.put("gid", intentGoodsDetailBean.getId());
            eventParams.setProperties(p);

            // The event is sent before the route is rewritten, so it records the incoming route
            // rather than the extended one.
            StatHelper.onEvent(from, eventParams.getEventType(), eventParams.getPageName(), eventParams.getEventRoute(), eventParams.getElementType(), eventParams.getProperties());

            // The bean's route is replaced with StatHelper.joinPath over the incoming route and
            // the page name. This bean is what the next screen is given.
            intentGoodsDetailBean.setEventRoute(StatHelper.joinPath(false, eventParams.getEventRoute(), eventParams.getPageName()));
        }

        routeByGoodsType(from, intentGoodsDetailBean);

    }

    /**
     * 根据商品类型设置商品来源后进入商品详情
     */
    private static void routeByGoodsType(Activity from, IntentGoodsDetailBean intentGoodsDetailBean){
        // Type 0 sets the origin to "dtk" and type 1 sets "mm". Any other type, such as TYPE_OTHER
        // (2), keeps the bean's existing origin.
        final int goodsType = intentGoodsDetailBean.getGoodsType();
        if(goodsType == GoodsSourceUtils.TYPE_DTK){
            intentGoodsDetailBean.setOrigin(GoodsSourceUtils.ORIGIN_DTK);
            routeToDetail(from, intentGoodsDetailBean);
        }else if(goodsType == GoodsSourceUtils.TYPE_MM){
            intentGoodsDetailBean.setOrigin(GoodsSourceUtils.ORIGIN_MM);
            routeToDetail(from, intentGoodsDetailBean);
        }else{
            routeToDetail(from, intentGoodsDetailBean);
        }
    }



    /**
     * 以商品列表的默认埋点参数进入商品详情
     */
    public static void openGoodsDetail(Activity from, IntentGoodsDetailBean intentGoodsDetailBean) {
        // The type is read first so that it can be logged. The bean's route then feeds both the
        // event and, once extended with the list page name, the detail screen.
        final int goodsType = intentGoodsDetailBean.getGoodsType();

        AppLogger.debug("IntentDetailUtils---toDetail-goodsType--->"+goodsType);

        final EventParams eventParams = new EventParams();
        eventParams.setEventType("click");
        eventParams.setElementType("goods");
        // The page name is fixed, so every call through this method is tracked as a goods-list
        // click.
        eventParams.setPageName("商品列表");
        eventParams.setEventRoute(intentGoodsDetailBean.getEventRoute());
        Properties p = new Properties();
        p.put("gid", intentGoodsDetailBean.getId());

        eventParams.setProperties(p);

        StatHelper.onEvent(from, eventParams.getEventType(), eventParams.getPageName(), eventParams.getEventRoute(), eventParams.getElementType(), eventParams.getProperties());

        intentGoodsDetailBean.setEventRoute(StatHelper.joinPath(false,eventParams.getEventRoute(),eventParams.getPageName()));




        // This uses the same origin mapping as routeByGoodsType: 0 becomes "dtk", 1 becomes "mm",
        // and any other type leaves the origin unchanged.
        if(goodsType == GoodsSourceUtils.TYPE_DTK){
            intentGoodsDetailBean.setOrigin(GoodsSourceUtils.ORIGIN_DTK);
            routeToDetail(from, intentGoodsDetailBean);
        }else if(goodsType == GoodsSourceUtils.TYPE_MM){
            intentGoodsDetailBean.setOrigin(GoodsSourceUtils.ORIGIN_MM);
            routeToDetail(from, intentGoodsDetailBean);
        }else{
            routeToDetail(from, intentGoodsDetailBean);
        }
    }


    /**
     * 根据应用版本、登录状态、邀请码与账户类型，决定进入登录页、邀请码输入页或商品详情页
     */
    private static void routeToDetail(Activity from, IntentGoodsDetailBean intentGoodsDetailBean){
        // Bind mode is checked first, and outside mode 1 the login state, invite code and account
        // type are never consulted. In mode 1 with account type 0, a logged-out user goes to login
        // and a logged-in user without an invite code goes to invite-code entry, both with the
        // bean. Every other case opens the detail page.
        if(AppInfoUtil.getAccountBindMode(from.getApplicationContext()) == 1){  //1 = 账号绑定版本；其它 = 普通版本
            //账号绑定版:
            if(!UserManager.getInstance().isLogin(from)){
                //用户未登录
                if(AccountTypeManager.getInstance().getAccountType() == 0){
                    //账户为旧版本的用户（且未登录），进入登录输入手机号界面，以便执行绑定动作
                    from.startActivity(LoginActivity.newIntent(from, intentGoodsDetailBean));
                }else{
                    //账户为新版本的用户（且未登录），直接进入新版本商品详情页
                    Intent neIntent = new Intent(from, GoodsDetailNewActivity.class);
                    // putSerializable requires IntentGoodsDetailBean to implement Serializable.
                    // The bundle is then copied into the intent.
                    Bundle args = new Bundle();
                    args.putSerializable("intentBean", intentGoodsDetailBean);
                    neIntent.putExtras(args);
                    from.startActivity(neIntent);
                }

            }else{
                //用户已登录
                if(!UserManager.getInstance().hasInviteCode(from.getApplicationContext())){
                    //用户已登录（没有邀请码）
                    if(AccountTypeManager.getInstance().getAccountType() == 0){
                        //账户为旧版本的用户（且已登录，没有邀请码），需要进入邀请码输入界面，以便执行绑定动作
                        from.startActivity(InputInviteCodeActivity.createIntent(from, intentGoodsDetailBean));
                    }else{
                        //账户为新版本的用户（且已登录，没有邀请码），直接进入新版本商品详情页
                        Intent neIntent = new Intent(from, GoodsDetailNewActivity.class);
                        Bundle args = new Bundle();
                        args.putSerializable("intentBean", intentGoodsDetailBean);
                        neIntent.putExtras(args);
                        from.startActivity(neIntent);
                    }

                }else{
                    //用户已登录（已经绑定邀请码）
                    Intent neIntent = new Intent(from, GoodsDetailNewActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("intentBean", intentGoodsDetailBean);
                    neIntent.putExtras(args);
                    from.startActivity(neIntent);
                }
            }
        }else{
            //普通版:全部直接进入新版本详情
            Intent neIntent = new Intent(from, GoodsDetailNewActivity.class);
            Bundle args = new Bundle();
            args.putSerializable("intentBean", intentGoodsDetailBean);
            neIntent.putExtras(args);
            from.startActivity(neIntent);
        }
    }






}
