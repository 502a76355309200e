/*
 * Supplies square thumbnail cells for a grid of photo URLs and shows at most the first four. Each
 * cell's side comes from the screen width, with extra room held back when showAddButton is set.
 * Picasso loads each URL into its cell, with one image used as both placeholder and failure image.
 */
package com.hzy.meigayu.mineevaluate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 评论详情 - gridview照片适配器
 */
public class EvaulatePhotoAdapter extends BaseAdapter {

    private List<String> photos;
    private Context context;
    private boolean showAddButton = false;

    public EvaulatePhotoAdapter(List<String> photos, Context context, boolean showAddButton) {
        this.photos = photos;
        this.context = context;
        this.showAddButton = showAddButton;
    }

    @Override
    public int getCount() {
        // Caps the grid at four cells. With six URLs only positions 0 to 3 are ever asked for, and
        // with fewer URLs the count is their number, so getView never reads past photos.
        return photos.size() <= 4 ? photos.size() : 4;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_evaluate_photo, null);
        }
        int allW = DisplayUtil.getScreenWidth(context);
        // With showAddButton, five 8dp gaps and another 80dp are taken off before dividing by
        // four; otherwise only four 8dp gaps are. If 8dp is 24px and 80dp is 240px on a 1080px
        // screen, that gives (1080-120-240)/4 = 180px, or (1080-96)/4 = 246px.
        int realWidth = showAddButton ? (allW - DisplayUtil.dip2px(context, 8.0F) * 5 - DisplayUtil.dip2px(context, 80.0F)) / 4
                : (allW - DisplayUtil.dip2px(context, 8.0F) * 4) / 4;
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_common_photo);
        //防止item的height不一致
        iv.setLayoutParams(new FrameLayout.LayoutParams(realWidth, realWidth));
        Picasso.with(context).load(photos.get(position)).placeholder(R.mipmap.ic_shop_loading_error_view)
                .error(R.mipmap.ic_shop_loading_error_view).into(iv);
        return convertView;
    }
}
