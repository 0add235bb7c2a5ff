/*
 * Connects a MineFragment to its inflated layout. bind finds each view by resource id under a
 * source, casts it to the field's type, and stores it on the target; it also attaches click
 * listeners that call the target's handler methods. unbind later clears those fields. bind must
 * run once the layout exists and before the fragment reads any of these fields, and after unbind
 * they are null again. Two handlers, intentSetting and toEarningsDetail, are each reached from two
 * different views.
 */
package com.quarelin.shoppingguide.page.index.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.widget.AvatarCircleImageView;
import com.quarelin.shoppingguide.widget.MyGridView;
import com.lordatix.lib_view.autofit.AutofitTextView;
import com.lordatix.lib_view.imageview.SuperDraweeView;

/**
 * The type parameter lets one binder serve MineFragment or any subclass. It writes the fields
 * directly, so they must be visible to this package and cannot be private.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the finder searches. target is final so the anonymous listeners below can
     * capture it. A missing id throws instead of leaving a field null, so a layout that lacks any
     * of these ids stops binding partway, with earlier fields already set.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted text only feeds the error message that names the field. The id is passed
        // twice so that a failed cast can also report which view had the wrong type.
        target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'"), R.id.app_bar, "field 'appBarLayout'");
        target.mine_topbar = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mine_topbar, "field 'mine_topbar'"), R.id.mine_topbar, "field 'mine_topbar'");
        // A view that has both a field and a click handler is looked up once into a local. It is
        // then cast for the field and given the listener, so both refer to the same view instance.
        View view = (View) finder.findRequiredView(source, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1' and method 'intentSetting'");
        target.linear_personal_to_setting1 = (LinearLayout) finder.castView(view, R.id.linear_personal_to_setting1, "field 'linear_personal_to_setting1'");
        // DebouncingOnClickListener forwards a click to doClick but drops one that arrives before
        // a shared flag is reset on the next main-thread turn. A fast double tap across any of
        // these views therefore runs only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The handler runs at click time, so it sees the fragment's state then, not its
                // state when bind ran.
                target.intentSetting();
            }
        });
        target.layout_content = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_content, "field 'layout_content'"), R.id.layout_content, "field 'layout_content'");
        target.linear_personal_module_user = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_module_user, "field 'linear_personal_module_user'"), R.id.linear_personal_module_user, "field 'linear_personal_module_user'");
        target.layoutAuthTip = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_auth_tip, "field 'layoutAuthTip'"), R.id.layout_auth_tip, "field 'layoutAuthTip'");
        // This uses the same lookup, cast and listen pattern as the settings entry; tapping this
        // text runs toTbAuth.
        View view2 = (View) finder.findRequiredView(source, R.id.tv_go_auth, "field 'tvGoAuth' and method 'toTbAuth'");
        target.tvGoAuth = (AppCompatTextView) finder.castView(view2, R.id.tv_go_auth, "field 'tvGoAuth'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toTbAuth();
            }
        });
        // These views are only stored, and bind attaches no listener to them.
        target.rv_mine_hot_proxy_area = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'"), R.id.rv_mine_hot_proxy_area, "field 'rv_mine_hot_proxy_area'");
        target.tv_today_predict = (AutofitTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_today_predict, "field 'tv_today_predict'"), R.id.tv_today_predict, "field 'tv_today_predict'");
        target.tv_month_predict = (AutofitTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_month_predict, "field 'tv_month_predict'"), R.id.tv_month_predict, "field 'tv_month_predict'");
        target.tv_last_month_predict = (AutofitTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_last_month_predict, "field 'tv_last_month_predict'"), R.id.tv_last_month_predict, "field 'tv_last_month_predict'");
        target.layout_user_info = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_user_info, "field 'layout_user_info'"), R.id.layout_user_info, "field 'layout_user_info'");
        target.tv_user_alias = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_alias, "field 'tv_user_alias'"), R.id.tv_user_alias, "field 'tv_user_alias'");
        target.tv_mine_title = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_title, "field 'tv_mine_title'"), R.id.tv_mine_title, "field 'tv_mine_title'");
        // The login/register text is both kept in a field and wired to toLogin.
        View view3 = (View) finder.findRequiredView(source, R.id.tv_personal_login_register, "field 'tv_personal_login_register' and method 'toLogin'");
        target.tv_personal_login_register = (TextView) finder.castView(view3, R.id.tv_personal_login_register, "field 'tv_personal_login_register'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogin();
            }
        });
        // Field names and ids differ here: gridPersonalCenterTkService is bound from
        // grid_personal_center_tk_tools, and linearPersonalCenterTkServiceBase below from
        // linear_personal_center_tk_tools_base. Renaming either side means keeping the pair in
        // step.
        target.gridPersonalCenterTkService = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'"), R.id.grid_personal_center_tk_tools, "field 'gridPersonalCenterTkService'");
        target.gridPersonalCenterActivity = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'"), R.id.grid_personal_center_activity, "field 'gridPersonalCenterActivity'");
        target.gridPersonalCenterTools = (MyGridView) finder.castView((View) finder.findRequiredView(source, R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'"), R.id.grid_personal_center_tools, "field 'gridPersonalCenterTools'");
        target.linearPersonalCenterTkServiceBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'"), R.id.linear_personal_center_tk_tools_base, "field 'linearPersonalCenterTkServiceBase'");
        target.linearPersonalCenterActivityBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'"), R.id.linear_personal_center_activity_base, "field 'linearPersonalCenterActivityBase'");
        target.linearPersonalCenterToolsBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'"), R.id.linear_personal_center_tools_base, "field 'linearPersonalCenterToolsBase'");
        target.linear_personal_center_config_act_base = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'"), R.id.linear_personal_center_config_act_base, "field 'linear_personal_center_config_act_base'");
        target.linear_personal_center_proxy_config = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'"), R.id.linear_personal_center_proxy_config, "field 'linear_personal_center_proxy_config'");
        target.tv_tip2 = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tip2, "field 'tv_tip2'"), R.id.tv_tip2, "field 'tv_tip2'");
        // layout_invite_copy is kept as a field and also triggers copyCode when tapped.
        View view4 = (View) finder.findRequiredView(source, R.id.layout_invite_copy, "field 'layout_invite_copy' and method 'copyCode'");
        target.layout_invite_copy = (LinearLayout) finder.castView(view4, R.id.layout_invite_copy, "field 'layout_invite_copy'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.copyCode();
            }
        });
        target.tv_invite_code = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_invite_code, "field 'tv_invite_code'"), R.id.tv_invite_code, "field 'tv_invite_code'");
        // layout_invite_input is kept as a field and also triggers toInvite when tapped.
        View view5 = (View) finder.findRequiredView(source, R.id.layout_invite_input, "field 'layout_invite_input' and method 'toInvite'");
        target.layout_invite_input = (LinearLayout) finder.castView(view5, R.id.layout_invite_input, "field 'layout_invite_input'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toInvite();
            }
        });
        target.img_personal_center_config_act = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'"), R.id.img_personal_center_config_act, "field 'img_personal_center_config_act'");
        target.img_personal_center_proxy_config = (SuperDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'"), R.id.img_personal_center_proxy_config, "field 'img_personal_center_proxy_config'");
        target.tv_money_can_get = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_can_get, "field 'tv_money_can_get'"), R.id.tv_money_can_get, "field 'tv_money_can_get'");
        target.tv_mine_settle_date = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'"), R.id.tv_mine_settle_date, "field 'tv_mine_settle_date'");
        target.tv_user_level = (AppCompatTextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_level, "field 'tv_user_level'"), R.id.tv_user_level, "field 'tv_user_level'");
        target.skeleton_root = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.skeleton_root, "field 'skeleton_root'"), R.id.skeleton_root, "field 'skeleton_root'");
        target.img_personal_user_logo = (AvatarCircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.img_personal_user_logo, "field 'img_personal_user_logo'"), R.id.img_personal_user_logo, "field 'img_personal_user_logo'");
        // ll_mine_earning and tv_check_settle_date both call toEarningsDetail, so a change to that
        // method affects both entry points.
        View view6 = (View) finder.findRequiredView(source, R.id.ll_mine_earning, "field 'll_mine_earning' and method 'toEarningsDetail'");
        target.ll_mine_earning = (LinearLayout) finder.castView(view6, R.id.ll_mine_earning, "field 'll_mine_earning'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toEarningsDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.layout_with_draw_now, "method 'toWithDraw'")).setOnClickListener(new DebouncingOnClickListener() {
            // layout_with_draw_now is looked up only to attach this listener, and no field keeps
            // it. The lookup is still required, so the layout must contain that id.
            @Override
            public void doClick(View v) {
                target.toWithDraw();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_check_settle_date, "method 'toEarningsDetail'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This is the second route into toEarningsDetail, from tv_check_settle_date, which
                // is not stored on the fragment.
                target.toEarningsDetail();
            }
        });
        ((View) finder.findRequiredView(source, R.id.linear_personal_to_setting, "method 'intentSetting'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // linear_personal_to_setting is distinct from linear_personal_to_setting1 above,
                // and it also opens settings through intentSetting. Only
                // linear_personal_to_setting1 is kept in a field.
                target.intentSetting();
            }
        });
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the fragment no longer holds the
     * views. The three views bound only for clicks have no field and are not touched here, and
     * their listeners stay attached to the views. Any field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.appBarLayout = null;
        target.mine_topbar = null;
        target.linear_personal_to_setting1 = null;
        target.layout_content = null;
        target.linear_personal_module_user = null;
        target.layoutAuthTip = null;
        target.tvGoAuth = null;
        target.rv_mine_hot_proxy_area = null;
        target.tv_today_predict = null;
        target.tv_month_predict = null;
        target.tv_last_month_predict = null;
        target.layout_user_info = null;
        target.tv_user_alias = null;
        target.tv_mine_title = null;
        target.tv_personal_login_register = null;
        target.gridPersonalCenterTkService = null;
        target.gridPersonalCenterActivity = null;
        target.gridPersonalCenterTools = null;
        target.linearPersonalCenterTkServiceBase = null;
        target.linearPersonalCenterActivityBase = null;
        target.linearPersonalCenterToolsBase = null;
        target.linear_personal_center_config_act_base = null;
        target.linear_personal_center_proxy_config = null;
        target.tv_tip2 = null;
        target.layout_invite_copy = null;
        target.tv_invite_code = null;
        target.layout_invite_input = null;
        target.img_personal_center_config_act = null;
        target.img_personal_center_proxy_config = null;
        target.tv_money_can_get = null;
        target.tv_mine_settle_date = null;
        target.tv_user_level = null;
        target.skeleton_root = null;
        target.img_personal_user_logo = null;
        target.ll_mine_earning = null;
    }
}
