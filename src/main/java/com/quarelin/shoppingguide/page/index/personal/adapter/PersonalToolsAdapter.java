/*
 * Supplies rows built from PersonalToolsBean entries to a list or grid widget. Each row shows a
 * name, an icon loaded from a URL or from a resource id, and a corner label that comes in two
 * forms: a plain label from newLab, and a fallback from newLabBig that is placed with extra
 * padding. Every bind first resets the label's visibility and padding, because recycled rows keep
 * whatever the previous item set. List handling matches the other BaseAdapter classes here: the
 * list is held by reference, and addItems and removeItem do not notify the widget, while setItems
 * does.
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
import com.quarelin.shoppingguide.util.display.DensityUtil;
import com.lordatix.lib_view.imageview.ImageLoader;
import com.lordatix.lib_base.entity.PersonalToolsBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalToolsAdapter extends BaseAdapter {
    private Context context;
    private List<PersonalToolsBean> items;
    private LayoutInflater inflater = null;
    private OnItemClickListener itemClickListener;

    public PersonalToolsAdapter(Context context, List<PersonalToolsBean> items) {
        this.context = context;
        this.items = items;
        // Inflation uses the application context, while icons are loaded with the context passed
        // in here.
        inflater = LayoutInflater.from(context.getApplicationContext());
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Mutates the shared list in place; the caller must call notifyDataSetChanged afterwards for
     * new rows to appear.
     */
    public void addItems(ArrayList<PersonalToolsBean> newItems) {
        for (PersonalToolsBean item : newItems) {
            items.add(item);
        }
    }

    /**
     * Replaces the list reference and redraws; addItems and removeItem act on this new list from
     * then on.
     */
    public void setItems(List<PersonalToolsBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * The widget is not notified; an out-of-range position throws IndexOutOfBoundsException.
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

    public PersonalToolsBean getItemBean(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getItemBean(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, so they are not stable across inserts or removals.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // A null parent means the root's XML layout parameters are ignored, which the
            // suppressed lint warning above refers to.
            convertView = inflater.inflate(R.layout.layout_personal_module_tools_item, null);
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
        //重复利用时view警察处理
        holder.labelLayout.setVisibility(View.INVISIBLE);
        // The padding must be zeroed here because only the newLabBig branch sets it. Without this
        // reset, a recycled row that once showed a big label would also offset a plain label.
        holder.labelText.setVisibility(View.GONE);
        holder.labelLayout.setPadding(0, 0, 0, 0);
        holder.labelText.setPadding(0, 0, 0, 0);

        // 标题
        holder.name.setText(items.get(position).getName());

        // 图标
        String picResourceUrl = items.get(position).getPicResourceUrl();
        // A non-empty URL wins; a null or empty URL falls back to the local resource id.
        if (!TextUtils.isEmpty(picResourceUrl)) {
            ImageLoader.loadImage(context, picResourceUrl, holder.icon);
        } else {
            int picResourceId = items.get(position).getPicResourceId();
            ImageLoader.loadImageRes(context, picResourceId, holder.icon);
        }

        // 角标
        String newLab = items.get(position).getNewLab();
        // Label choice runs in order: newLab, then newLabBig, otherwise hidden. For example,
        // newLab "" with newLabBig "X" takes the big branch and shows "X" with the extra padding.
        if (!TextUtils.isEmpty(newLab)) {
            holder.labelLayout.setVisibility(View.VISIBLE);
            holder.labelText.setVisibility(View.VISIBLE);
            holder.labelText.setText(newLab);
        } else {
            // This INVISIBLE is overridden right away when newLabBig has text; it only takes
            // effect in the inner else branch.
            holder.labelLayout.setVisibility(View.INVISIBLE);
            String newLabBig = items.get(position).getNewLabBig();
            if (!TextUtils.isEmpty(newLabBig)) {
                holder.labelLayout.setVisibility(View.VISIBLE);
                holder.labelText.setVisibility(View.VISIBLE);
                holder.labelText.setText(newLabBig);
                // Moves the label 38 dp in from the left and 10 dp down inside its container, and
                // pads the text by 1 dp on each side. The values are converted to pixels by
                // DensityUtil.dpToPx.
                holder.labelLayout.setPadding(DensityUtil.dpToPx(38), DensityUtil.dpToPx(10), 0, 0);
                holder.labelText.setPadding(DensityUtil.dpToPx(1), 0, DensityUtil.dpToPx(1), 0);
            } else {
                holder.labelLayout.setVisibility(View.INVISIBLE);
            }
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
