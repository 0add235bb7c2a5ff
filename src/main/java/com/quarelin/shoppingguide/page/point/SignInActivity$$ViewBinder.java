/*
 * Copies views from a sign-in layout into the matching fields of a SignInActivity and clears them
 * again. bind asks the ButterKnife finder to look up each resource id in the source object,
 * narrows the view to the field's type and assigns it; unbind sets the same fields back to null in
 * the same order. The activity's fields are the only shared state: bind fills them, the activity
 * reads them, and unbind drops the references, so reading them is only valid between a bind and
 * the next unbind.
 */
package com.quarelin.shoppingguide.page.point;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.loadstatusview.LoadStatusView;

/**
 * The type parameter lets one binder serve SignInActivity or any subclass; since fields are
 * written directly from this class, every bound field must be visible within this package, and
 * renaming a field or its id means changing both bind and unbind here.
 */
public class SignInActivity$$ViewBinder<T extends SignInActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Holds no state, so all work happens in bind and unbind and one instance can serve many
   * activities.
   */
  public SignInActivity$$ViewBinder() {
  }

  /**
   * Assignments run top to bottom and stop at the first failure: if R.id.tv_sign_in_days were
   * missing from the layout, findRequiredView would throw an IllegalStateException naming field
   * 'tv_sign_in_days', leaving the earlier fields set and every later field, through
   * recycler_my_recommend, unassigned.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T activity, Object source) {
    // Each line follows one pattern: findRequiredView searches source for the id, the (View) cast
    // fixes its generic return type, and castView narrows to the field's type, throwing an
    // IllegalStateException with the description string if the view is of another class. A Button
    // under tv_top_title would pass, since Button extends TextView; an ImageView would not.
    activity.linear_sign_in_title = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_title, "field 'linear_sign_in_title'"), R.id.linear_sign_in_title, "field 'linear_sign_in_title'");
    activity.linear_left_back = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_left_back, "field 'linear_left_back'"), R.id.linear_left_back, "field 'linear_left_back'");
    activity.tv_top_title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title'"), R.id.tv_top_title, "field 'tv_top_title'");
    // This is the only binding in bind whose layout id, load_status_view, differs from its field
    // name; the description string uses the field name, which is what an error message reports.
    activity.loadStatusView = (LoadStatusView)finder.castView((View)finder.findRequiredView(source, R.id.load_status_view, "field 'loadStatusView'"), R.id.load_status_view, "field 'loadStatusView'");
    // The two status texts further down are bound as separate TextViews, so both of their ids must
    // exist in the layout for bind to finish.
    activity.linear_sign_in_my_point = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_my_point, "field 'linear_sign_in_my_point'"), R.id.linear_sign_in_my_point, "field 'linear_sign_in_my_point'");
    activity.tv_sign_my_point = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_my_point, "field 'tv_sign_my_point'"), R.id.tv_sign_my_point, "field 'tv_sign_my_point'");
    activity.linear_sign_in_rule = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_rule, "field 'linear_sign_in_rule'"), R.id.linear_sign_in_rule, "field 'linear_sign_in_rule'");
    activity.linear_sign_in_btn_base = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_btn_base, "field 'linear_sign_in_btn_base'"), R.id.linear_sign_in_btn_base, "field 'linear_sign_in_btn_base'");
    activity.tv_sign_in_status_ok = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_status_ok, "field 'tv_sign_in_status_ok'"), R.id.tv_sign_in_status_ok, "field 'tv_sign_in_status_ok'");
    activity.tv_sign_in_status_not = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_status_not, "field 'tv_sign_in_status_not'"), R.id.tv_sign_in_status_not, "field 'tv_sign_in_status_not'");
    // Days, point and award rows each bind a LinearLayout container followed by its TextView; a
    // missing container fails the bind even if its text would have been found.
    activity.linear_sign_in_days = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_days, "field 'linear_sign_in_days'"), R.id.linear_sign_in_days, "field 'linear_sign_in_days'");
    activity.tv_sign_in_days = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_days, "field 'tv_sign_in_days'"), R.id.tv_sign_in_days, "field 'tv_sign_in_days'");
    activity.linear_sign_in_point_base = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_point_base, "field 'linear_sign_in_point_base'"), R.id.linear_sign_in_point_base, "field 'linear_sign_in_point_base'");
    activity.tv_sign_in_point = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_point, "field 'tv_sign_in_point'"), R.id.tv_sign_in_point, "field 'tv_sign_in_point'");
    activity.linear_sign_in_award_base = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_award_base, "field 'linear_sign_in_award_base'"), R.id.linear_sign_in_award_base, "field 'linear_sign_in_award_base'");
    activity.tv_sign_in_award_remind = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_award_remind, "field 'tv_sign_in_award_remind'"), R.id.tv_sign_in_award_remind, "field 'tv_sign_in_award_remind'");
    // The sign tree block starts with its container and reminder text before the per-step views.
    activity.linear_sign_in_sign_tree = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_sign_tree, "field 'linear_sign_in_sign_tree'"), R.id.linear_sign_in_sign_tree, "field 'linear_sign_in_sign_tree'");
    activity.tv_sign_in_tree_remind = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_remind, "field 'tv_sign_in_tree_remind'"), R.id.tv_sign_in_tree_remind, "field 'tv_sign_in_tree_remind'");
    // Line views are bound as plain View, so no castView step is needed: any view type under these
    // ids is accepted, and only a missing id fails.
    activity.v_sign_in_tree_line_1 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_1, "field 'v_sign_in_tree_line_1'");
    // From here the order repeats line, ball container, ball text for steps one to seven; changing
    // the number of steps means adding or removing all three bindings and their matching nulls in
    // unbind.
    activity.linear_sign_in_tree_ball_1 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_1, "field 'linear_sign_in_tree_ball_1'"), R.id.linear_sign_in_tree_ball_1, "field 'linear_sign_in_tree_ball_1'");
    activity.tv_sign_in_tree_ball_1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_1, "field 'tv_sign_in_tree_ball_1'"), R.id.tv_sign_in_tree_ball_1, "field 'tv_sign_in_tree_ball_1'");
    activity.v_sign_in_tree_line_2 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_2, "field 'v_sign_in_tree_line_2'");
    activity.linear_sign_in_tree_ball_2 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_2, "field 'linear_sign_in_tree_ball_2'"), R.id.linear_sign_in_tree_ball_2, "field 'linear_sign_in_tree_ball_2'");
    activity.tv_sign_in_tree_ball_2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_2, "field 'tv_sign_in_tree_ball_2'"), R.id.tv_sign_in_tree_ball_2, "field 'tv_sign_in_tree_ball_2'");
    activity.v_sign_in_tree_line_3 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_3, "field 'v_sign_in_tree_line_3'");
    activity.linear_sign_in_tree_ball_3 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_3, "field 'linear_sign_in_tree_ball_3'"), R.id.linear_sign_in_tree_ball_3, "field 'linear_sign_in_tree_ball_3'");
    activity.tv_sign_in_tree_ball_3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_3, "field 'tv_sign_in_tree_ball_3'"), R.id.tv_sign_in_tree_ball_3, "field 'tv_sign_in_tree_ball_3'");
    activity.v_sign_in_tree_line_4 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_4, "field 'v_sign_in_tree_line_4'");
    activity.linear_sign_in_tree_ball_4 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_4, "field 'linear_sign_in_tree_ball_4'"), R.id.linear_sign_in_tree_ball_4, "field 'linear_sign_in_tree_ball_4'");
    activity.tv_sign_in_tree_ball_4 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_4, "field 'tv_sign_in_tree_ball_4'"), R.id.tv_sign_in_tree_ball_4, "field 'tv_sign_in_tree_ball_4'");
    activity.v_sign_in_tree_line_5 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_5, "field 'v_sign_in_tree_line_5'");
    activity.linear_sign_in_tree_ball_5 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_5, "field 'linear_sign_in_tree_ball_5'"), R.id.linear_sign_in_tree_ball_5, "field 'linear_sign_in_tree_ball_5'");
    activity.tv_sign_in_tree_ball_5 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_5, "field 'tv_sign_in_tree_ball_5'"), R.id.tv_sign_in_tree_ball_5, "field 'tv_sign_in_tree_ball_5'");
    activity.v_sign_in_tree_line_6 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_6, "field 'v_sign_in_tree_line_6'");
    activity.linear_sign_in_tree_ball_6 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_6, "field 'linear_sign_in_tree_ball_6'"), R.id.linear_sign_in_tree_ball_6, "field 'linear_sign_in_tree_ball_6'");
    activity.tv_sign_in_tree_ball_6 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_6, "field 'tv_sign_in_tree_ball_6'"), R.id.tv_sign_in_tree_ball_6, "field 'tv_sign_in_tree_ball_6'");
    activity.v_sign_in_tree_line_7 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_7, "field 'v_sign_in_tree_line_7'");
    activity.linear_sign_in_tree_ball_7 = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_sign_in_tree_ball_7, "field 'linear_sign_in_tree_ball_7'"), R.id.linear_sign_in_tree_ball_7, "field 'linear_sign_in_tree_ball_7'");
    activity.tv_sign_in_tree_ball_7 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_ball_7, "field 'tv_sign_in_tree_ball_7'"), R.id.tv_sign_in_tree_ball_7, "field 'tv_sign_in_tree_ball_7'");
    // The eighth line has no ball after it, so the line-ball run closes with a lone line view.
    activity.v_sign_in_tree_line_8 = (View)finder.findRequiredView(source, R.id.v_sign_in_tree_line_8, "field 'v_sign_in_tree_line_8'");
    // Seven day labels are bound as a separate run after the tree lines and balls, so day n and
    // ball n are tied only by their shared number, not by position in this list.
    activity.tv_sign_in_tree_day_1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_1, "field 'tv_sign_in_tree_day_1'"), R.id.tv_sign_in_tree_day_1, "field 'tv_sign_in_tree_day_1'");
    activity.tv_sign_in_tree_day_2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_2, "field 'tv_sign_in_tree_day_2'"), R.id.tv_sign_in_tree_day_2, "field 'tv_sign_in_tree_day_2'");
    activity.tv_sign_in_tree_day_3 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_3, "field 'tv_sign_in_tree_day_3'"), R.id.tv_sign_in_tree_day_3, "field 'tv_sign_in_tree_day_3'");
    activity.tv_sign_in_tree_day_4 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_4, "field 'tv_sign_in_tree_day_4'"), R.id.tv_sign_in_tree_day_4, "field 'tv_sign_in_tree_day_4'");
    activity.tv_sign_in_tree_day_5 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_5, "field 'tv_sign_in_tree_day_5'"), R.id.tv_sign_in_tree_day_5, "field 'tv_sign_in_tree_day_5'");
    activity.tv_sign_in_tree_day_6 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_6, "field 'tv_sign_in_tree_day_6'"), R.id.tv_sign_in_tree_day_6, "field 'tv_sign_in_tree_day_6'");
    activity.tv_sign_in_tree_day_7 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_sign_in_tree_day_7, "field 'tv_sign_in_tree_day_7'"), R.id.tv_sign_in_tree_day_7, "field 'tv_sign_in_tree_day_7'");
    // The recommendation header container and list come last; the list is typed as the support
    // RecyclerView, so a subclass of it in the layout also passes castView.
    activity.linear_recommend_title_base = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_recommend_title_base, "field 'linear_recommend_title_base'"), R.id.linear_recommend_title_base, "field 'linear_recommend_title_base'");
    activity.recycler_my_recommend = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_my_recommend, "field 'recycler_my_recommend'"), R.id.recycler_my_recommend, "field 'recycler_my_recommend'");
  }

  /**
   * Must follow bind on the same activity; afterwards every field set in bind reads as null, so
   * any code still touching them, such as a late callback, would throw a NullPointerException.
   */
  @Override
  public void unbind(T activity) {
    // Nulling drops the activity's references to the views, so the layout's view tree is no longer
    // reachable through these fields once unbinding is done.
    activity.linear_sign_in_title = null;
    activity.linear_left_back = null;
    activity.tv_top_title = null;
    activity.loadStatusView = null;
    activity.linear_sign_in_my_point = null;
    activity.tv_sign_my_point = null;
    activity.linear_sign_in_rule = null;
    activity.linear_sign_in_btn_base = null;
    activity.tv_sign_in_status_ok = null;
    activity.tv_sign_in_status_not = null;
    activity.linear_sign_in_days = null;
    activity.tv_sign_in_days = null;
    activity.linear_sign_in_point_base = null;
    activity.tv_sign_in_point = null;
    activity.linear_sign_in_award_base = null;
    activity.tv_sign_in_award_remind = null;
    activity.linear_sign_in_sign_tree = null;
    activity.tv_sign_in_tree_remind = null;
    // The tree fields are cleared in the same line, ball container, ball text order used in bind,
    // which makes it easy to check that each binding has a matching null.
    activity.v_sign_in_tree_line_1 = null;
    activity.linear_sign_in_tree_ball_1 = null;
    activity.tv_sign_in_tree_ball_1 = null;
    activity.v_sign_in_tree_line_2 = null;
    activity.linear_sign_in_tree_ball_2 = null;
    activity.tv_sign_in_tree_ball_2 = null;
    activity.v_sign_in_tree_line_3 = null;
    activity.linear_sign_in_tree_ball_3 = null;
    activity.tv_sign_in_tree_ball_3 = null;
    activity.v_sign_in_tree_line_4 = null;
    activity.linear_sign_in_tree_ball_4 = null;
    activity.tv_sign_in_tree_ball_4 = null;
    activity.v_sign_in_tree_line_5 = null;
    activity.linear_sign_in_tree_ball_5 = null;
    activity.tv_sign_in_tree_ball_5 = null;
    activity.v_sign_in_tree_line_6 = null;
    activity.linear_sign_in_tree_ball_6 = null;
    activity.tv_sign_in_tree_ball_6 = null;
    activity.v_sign_in_tree_line_7 = null;
    activity.linear_sign_in_tree_ball_7 = null;
    activity.tv_sign_in_tree_ball_7 = null;
    activity.v_sign_in_tree_line_8 = null;
    // Day labels and the recommendation views are cleared last, mirroring the end of bind; a field
    // added to bind but not here would keep its view referenced after unbind.
    activity.tv_sign_in_tree_day_1 = null;
    activity.tv_sign_in_tree_day_2 = null;
    activity.tv_sign_in_tree_day_3 = null;
    activity.tv_sign_in_tree_day_4 = null;
    activity.tv_sign_in_tree_day_5 = null;
    activity.tv_sign_in_tree_day_6 = null;
    activity.tv_sign_in_tree_day_7 = null;
    activity.linear_recommend_title_base = null;
    activity.recycler_my_recommend = null;
  }
}
