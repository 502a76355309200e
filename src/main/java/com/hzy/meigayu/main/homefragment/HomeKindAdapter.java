/*
 * List adapter for the home category grid: each cell shows a category image and its name, and
 * convertView is reused when one is given.
 */
package com.hzy.meigayu.main.homefragment;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.HomeInfo;

import java.util.List;

public class HomeKindAdapter extends BaseAdapter {

    private Context context;

    /**
     * 数据
     */
    private List<HomeInfo.DetailEntity.CatListEntity> catList;

    public HomeKindAdapter(Context context, List<HomeInfo.DetailEntity.CatListEntity> catList) {
        this.context = context;
        this.catList = catList;
    }


    @Override
    public int getCount() {

        // A null list is treated as empty, so no cell is ever asked for.
        return catList == null ? 0 : catList.size();

    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the category entity; callers must look up catList by
        // index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // Only a missing convertView is inflated; a reused one is filled in again below.
        if (convertView == null) {

            // Inflated without a parent, so the layout's root layout parameters are not applied.
            convertView = View.inflate(context, R.layout.item_home_kind_child, null);


        }

        /**
         * 显示图片
         */
        SimpleDraweeView imageView = (SimpleDraweeView) convertView.findViewById(R.id.simple_kind_child_phto);
        String imageUrl = catList.get(position).getImage();
        // An empty url clears a recycled cell's previous image.
        if (!TextUtils.isEmpty(imageUrl)) {
            imageView.setImageURI(Uri.parse(imageUrl));
        } else {
            imageView.setImageURI((Uri) null);
        }


        /**
         * 显示名字
         */
        String showNeme = catList.get(position).getName();
        TextView tvShowName = (TextView) convertView.findViewById(R.id.tv_home_kind_text);

        tvShowName.setText(showNeme);


        return convertView;
    }
}
