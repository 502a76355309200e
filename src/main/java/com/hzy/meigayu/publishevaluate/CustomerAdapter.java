/*
 * Supplies the cells of a photo grid from a list of image file paths, optionally followed by one
 * trailing add cell. setImages copies the paths and, while the count is below maxCount, appends a
 * placeholder entry and sets showAddButton. getView draws that last cell as an upload icon with no
 * delete button, and every other cell as the file image with a delete button. A delete tap reports
 * the cell position to each registered listener; the second listener also receives the index given
 * at construction, and the caller is expected to change its list and call setImages again.
 */
package com.hzy.meigayu.publishevaluate;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hzy.meigayu.R;
import com.hzy.meigayu.util.DisplayUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * gridView 添加图片
 */

public class CustomerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * True when the last entry of images is the placeholder rather than a real path.
     */
    private boolean showAddButton = false;
    private int maxCount;
    private ArrayList<String> images;
    private OnDeletePhotoClick deleteListener;
    private OnDeletePhotoClick2 deleteListener2;

    /**
     * Identifies which grid this adapter belongs to and is passed unchanged as the second argument
     * of OnDeletePhotoClick2; the three-argument constructor leaves it 0.
     */
    private int index;


    public CustomerAdapter(Context context, ArrayList<String> images, int maxCount) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        setImages(images);
    }

    public CustomerAdapter(Context context, ArrayList<String> images, int maxCount, int index) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        setImages(images);
        this.index = index;
    }


    @Override
    public int getCount() {
        // After construction images is never null, because setImages always assigns a copy; the
        // count includes the placeholder when one is present.
        return images == null ? 1 : images.size();
    }

    @Override
    public Object getItem(int i) {
        return images == null ? null : images.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.item_upload_del_img, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        //重新设置ImageView的宽和高，唯一指定一个行列数 display.getWidth()/屏幕条目所占的份数
        int itemWidth = (DisplayUtil.getScreenWidth(context)-DisplayUtil.dip2px(context, 8.0F)*4)/4;
        // Four square cells per row, each the screen width less four gaps of 8dp, divided by four.
        // On a 1080 px screen where 8dp is 24 px, that is (1080 - 96) / 4 = 246 px.
        holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth,itemWidth));
        // The placeholder is always the last entry, so only that cell shows the upload icon.
        if (showAddButton && position == getCount() - 1) {
            holder.deleteView.setVisibility(View.GONE);
            Picasso.with(context).load(R.mipmap.ic_shop_upload_photo).into(holder.imageView);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            Picasso.with(context).load(new File(images.get(position))).into(holder.imageView);
            // position is captured per bind, so the listener reports the index of the cell
            // currently shown; that index also matches the caller's list because the placeholder
            // comes last.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteListener != null) {
                        deleteListener.onDelete(position);
                    }
                    if (deleteListener2 != null) {
                        deleteListener2.onDelete(position,index);
                    }
                }
            });
        }
        return view;
    }

    public static class ViewHolder {
        public View itemView;
        public ImageView imageView;
        public ImageView deleteView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
            imageView = (ImageView) itemView.findViewById(R.id.iv_item_publish_img);
            deleteView = (ImageView) itemView.findViewById(R.id.iv_item_publish_del);
        }
    }

    public void setImages(ArrayList<String> paths) {
        // Copies the list, so appending the placeholder never changes the caller's list; a null
        // paths argument throws here.
        images = new ArrayList<String>(paths);
        // With maxCount 6, two paths become three entries and the add cell is shown; six paths
        // stay six entries and there is no add cell.
        if (getCount() < maxCount) {
            images.add(new String());
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    public void setOnDeletePhotoClick(OnDeletePhotoClick listener) {
        deleteListener = listener;
    }

    public interface OnDeletePhotoClick {
        void onDelete(int position);
    }

    public void setOnDeletePhotoClick2(OnDeletePhotoClick2 listener) {
        deleteListener2 = listener;
    }

    public interface OnDeletePhotoClick2 {
        void onDelete(int pos, int index);
    }
}
