/*
 * Supplies rows built from PersonalTkConfigBean entries to a list or grid widget. Each row shows a
 * name, an icon loaded from a URL or from a drawable resource id when the URL is empty, and an
 * optional corner label. Rows are inflated once, and their child views are cached in a ViewHolder
 * kept in the view tag so that recycled views skip the lookups. Taps on a row's layout go to the
 * listener given to setOnItemClickListener. The adapter keeps the caller's list by reference, so
 * changes made to that list outside the adapter show up here.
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
import android.widget.TextView;

import com.dataoke.shoppingguide.app1183320.R;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_base.entity.PersonalTkConfigBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivityAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalTkConfigBean> items;
    private LayoutInflater inflater = null;
    private OnItemClickListener itemClickListener;

    /**
     * The inflater is built from the application context, while image loading later uses the
     * context passed in here.
     */
    public PersonalActivityAdapter(Context context, List<PersonalTkConfigBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Appends to the current list in place without calling notifyDataSetChanged, so the caller
     * must notify before the widget redraws. A list that does not support add throws on the first
     * item.
     */
    public void addItems(ArrayList<PersonalTkConfigBean> newItems) {
        for (PersonalTkConfigBean item : newItems) {
            items.add(item);
        }
    }

    /**
     * Swaps the backing list reference and redraws; later addItems and removeItem calls act on
     * this new list.
     */
    public void setItems(List<PersonalTkConfigBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the widget either; a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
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

    /**
     * The id is the position itself, so an item's id changes whenever items before it are added or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflating with a null parent means the root's XML layout parameters are not applied;
            // the lint warning for this is suppressed above.
            convertView = inflater.inflate(R.layout.layout_personal_module_activity_item, null);
            holder.layout = (LinearLayout) convertView
                    .findViewById(R.id.linear_personal_item);
            holder.icon = (ImageView) convertView
                    .findViewById(R.id.img_personal_item_icon);
            holder.name = (TextView) convertView
                    .findViewById(R.id.tv_personal_item_name);
            holder.labelLayout = (LinearLayout) convertView
                    .findViewById(R.id.linear_personal_item_lab);
            holder.labelText = (TextView) convertView
                    .findViewById(R.id.tv_personal_item_lab);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 标题
        holder.name.setText(items.get(position).getName());

        // 图标
        String img = items.get(position).getImg();
        // A non-empty URL takes precedence; a null or empty one falls back to the bean's local
        // resource id.
        if (!TextUtils.isEmpty(img)) {
            ImageLoader.loadImage(context, img, holder.icon);
        } else {
            int imgResourceId = items.get(position).getImgResourceId();
            ImageLoader.loadImageRes(context, imgResourceId, holder.icon);
        }

        // 角标
        String text = items.get(position).getText();
        // A null or empty label hides the label area with INVISIBLE, so it still takes space and
        // all rows keep the same height. The else branch is needed because a recycled row may
        // still show the previous item's label.
        if (!TextUtils.isEmpty(text)) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            holder.labelText.setText(text);
        } else {
            holder.labelLayout.setVisibility(View.INVISIBLE);
        }

        // 点击事件
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(v, position);
            }
        });
        return convertView;
    }

    private class ViewHolder {
        LinearLayout layout;
        ImageView icon;
        TextView name;
        LinearLayout labelLayout;
        TextView labelText;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
