/*
 * Shows image-only tiles built from PersonalTkConfigBean entries, one ImageView per tile, loaded
 * from a URL or from a local resource id. When a tile is first inflated, setPicParam sizes it from
 * the screen width so that two tiles fit across and keep the 174 by 102 proportions passed as the
 * original image size. Recycled views keep that size and skip the lookup through the ViewHolder
 * tag. Taps on the image go to the listener set with setOnItemClickListener. The list is held by
 * reference, and addItems and removeItem do not notify the widget.
 */
package com.quarelin.shoppingguide.page.index.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1183320.R;
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_base.log.AppLogger;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;

import java.util.ArrayList;
import java.util.List;

public class TkToolsAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalTkConfigBean> items;
    private LayoutInflater inflater = null;
    private OnItemClickListener itemClickListener;

    public TkToolsAdapter(Context context, List<PersonalTkConfigBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends in place without notifying; the caller must call notifyDataSetChanged afterwards.
     */
    public void addItems(ArrayList<PersonalTkConfigBean> newItems) {
        for (PersonalTkConfigBean item : newItems) {
            items.add(item);
        }
    }

    public void setItems(List<PersonalTkConfigBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw; an invalid position throws IndexOutOfBoundsException.
     */
    public void removeItem(int position) {
        items.remove(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public PersonalTkConfigBean getItemBean(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemBean(position);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes when earlier items are removed.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.layout_personal_module_tk_tools_item, null);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.img_personal_item_icon);
            // Sizing runs only here, on first inflation. A recycled view keeps its earlier layout
            // params, so a change in screen width reaches only newly inflated tiles.
            setPicParam(holder.icon, 174, 102);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 图标
        String img = items.get(position).getImg();
        if (!TextUtils.isEmpty(img)) {
            // A non-empty URL takes precedence over the resource id.
            ImageLoader.loadImage(context, img, holder.icon);
        } else {
            int imgResourceId = items.get(position).getImgResourceId();
            ImageLoader.loadImageRes(context, imgResourceId, holder.icon);
        }

        // 点击事件
        holder.icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        ImageView icon;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 设置图片数据
     *
     * @param originalWidth  原图尺寸
     * @param originalHeight 原图尺寸
     */
    private void setPicParam(ImageView imageView, int originalWidth, int originalHeight) {
        // Both margins are in dp: 10 on each outer side and 5 per cell gap.
        int marginLeft, marginCell;
        marginLeft = 10;
        marginCell = 5;
        // The screen width minus two outer margins and two cell margins, plus one margin of (cell
        // - 1) dp, is halved for two columns and rounded. For example, if the bracketed sum is
        // 1002 px, halving gives 501, adding 0.5 gives 501.5, and Math.round returns 502.
        int widthAfter = (int) Math.round((DensityUtil.getScreenWidth()
                - DensityUtil.dpToPx(marginLeft) * 2 - DensityUtil.dpToPx(marginCell) * 2
                + DensityUtil.dpToPx(marginCell - 1) * 1) / 2 + 0.5);
        // Scales the height by the same factor as the width. With a width of 502, the ratio is
        // 502/174 ≈ 2.885, and the height is round(102 × 2.885 + 0.5) = round(294.78) = 295.
        double ratio = (widthAfter * 1.0f) / originalWidth;
        AppLogger.debug("GridPersonalTkToolsAdapter-setPicParam-widthAfter-mul->" + widthAfter + "x" + ratio);
        int heightAfter = (int) Math.round(originalHeight * ratio + 0.5);
        // Both MATCH_PARENT arguments are replaced right below by the computed pixel width and
        // height.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        linearParams.width = widthAfter;
        linearParams.height = heightAfter;
        imageView.setLayoutParams(linearParams);
    }
}
