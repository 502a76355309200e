/*
 * Fills a grid with second-level kind entries, showing each entry's image through Fresco's
 * SimpleDraweeView and its name. The list is kept by reference. setItems swaps it and asks the
 * grid to redraw. getView is only called for positions below getCount, which is zero for a null
 * list.
 */
package com.hzy.meigayu.main.kindfragment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.KindInfo;

import java.util.List;

/**
 * 分类右侧子GridView
 */

public class KindRightItemAdapter extends BaseAdapter {

    private List<KindInfo.DetailBean.CatListBean.ChildrenBean.ChildrenBean2> items;
    private Context context;

    public KindRightItemAdapter(List<KindInfo.DetailBean.CatListBean.ChildrenBean.ChildrenBean2> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<KindInfo.DetailBean.CatListBean.ChildrenBean.ChildrenBean2> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position as a boxed Integer, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused; only a new cell is inflated, with no parent attached.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_kind_right_grid_item, null);
        }

        SimpleDraweeView imageView = (SimpleDraweeView) convertView.findViewById(R.id.simple_kind_right_photo);
        if (!TextUtils.isEmpty(items.get(position).getImage())) {
            imageView.setImageURI(Uri.parse(items.get(position).getImage()));
        } else {
            imageView.setImageURI((Uri) null);
        }

        TextView textView = (TextView) convertView.findViewById(R.id.tv_kind_right_name);
        textView.setText(items.get(position).getName());

        return convertView;
    }


}
