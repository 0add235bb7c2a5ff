/*
 * Binds each fan record into one list cell: nickname, formatted phone, registration date, an
 * invite-count label with the number coloured, a level tag whose colours depend on the level, and
 * the avatar loaded through Glide. The base adapter calls convert for every row it binds, and
 * convert hands off to convertItem. The invite label registers a child click, which
 * AllFansFragment handles by opening that fan's own fan list.
 */
package com.quarelin.shoppingguide.page.personal.fans.adapter;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.manager.AccountTypeManager;
import com.quarelin.shoppingguide.widget.AvatarCircleImageView;
import com.lordatix.lib_base.entity.UserFansEntity;
import com.lordatix.lib_base.utinity.DateUtil;
import com.lordatix.lib_base.utinity.StringUtil;

import java.text.ParseException;
import java.util.List;

public class AllFansAdapter extends BaseQuickAdapter<UserFansEntity, BaseViewHolder> {
    /**
     * Takes a raw List and passes it straight to the base adapter with the fixed cell layout;
     * AllFansFragment passes null and later fills rows through setNewData and addData.
     */
    public AllFansAdapter(List data) {
        super(R.layout.layout_cell_fans_all, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFansEntity item) {
        // Routing through a protected method lets a subclass replace the row binding without
        // touching convert.
        convertItem(helper, item);
    }

    protected void convertItem(BaseViewHolder helper, UserFansEntity data) {
        // A null or empty nickname falls back to a fixed placeholder text.
        helper.setText(R.id.tv_user_name, TextUtils.isEmpty(data.getNickName()) ? "暂无昵称" : data.getNickName());
        helper.setText(R.id.tv_phone, StringUtil.formatPhone(data.getPhone()));

        try {
            // parseDate throws ParseException on text it cannot read; the catch writes an empty
            // string, which also clears any date left on a recycled row.
            helper.setText(R.id.tv_time, DateUtil.formatDate(DateUtil.parseDate(data.getRegTime())));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_time, "");
        }

        // 邀请多少人
        helper.setVisible(R.id.tv_count_arrow, data.getFansNum() > 0);

        if (data.getFansNum() > 0) {
            String inviteNumber = data.getFansNum() + "";

            String inviteText = String.format("邀请%s人", inviteNumber);
            SpannableString spannableString = new SpannableString(inviteText);

            // Finds where the number sits in the formatted text, so only the digits get coloured:
            // fansNum 12 gives "邀请12人", index 2, and the span covers characters 2 to 4.
            int index = inviteText.indexOf(inviteNumber);
            // 设置文字颜色
            ForegroundColorSpan spanColor = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_FE3738));
            spannableString.setSpan(spanColor, index, inviteNumber.length() + index, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            helper.setText(R.id.tv_count_arrow, spannableString);
            // Clicks on this label reach the adapter's item child click listener, where
            // AllFansFragment opens FansChildActivity.
            helper.addOnClickListener(R.id.tv_count_arrow);
        }



        AppCompatTextView tvTag = helper.getView(R.id.tv_tag);

        int level = data.getLevel();
        // Levels above 2 get the color_FE3738 text colour and its background. All other levels get
        // a fixed hex colour and another background. Both branches set both properties, so a
        // recycled tag never keeps the previous row's styling.
        if (level > 2) {// 红色
            tvTag.setTextColor(mContext.getResources().getColor(R.color.color_FE3738));
            tvTag.setBackgroundResource(R.drawable.view_ffe9e9_rect_shape_13dp);
        } else {
            tvTag.setTextColor(Color.parseColor("#575757"));
            tvTag.setBackgroundResource(R.drawable.view_f5f5f5_rect_shape_13dp);
        }
        // The tag text comes from AccountTypeManager, keyed by the level written as a decimal
        // string.
        helper.setText(R.id.tv_tag, AccountTypeManager.getInstance().getLevelName(data.getLevel() + ""));

        AvatarCircleImageView imageView = helper.getView(R.id.img_avater);
        Glide.with(mContext).load(data.getImg()).into(imageView);
    }
}
