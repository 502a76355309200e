/*
 * Backs an adapter view of return photos given as file paths, with at most maxCount slots.
 * setPhotos copies the paths and, when there is room, appends one empty entry. getView draws that
 * entry as the add slot, with both image views hidden. Each real photo is loaded from its file by
 * Picasso, and its delete icon reports its position to whichever delete listeners are set. The
 * second listener also receives the extra value given to the constructor.
 */
package com.hzy.meigayu.rechange;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.hzy.meigayu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 退货照片
 */

public class RechangePhotoAdapter extends BaseAdapter {

    private ArrayList<String> photos;
    private Context context;
    private LayoutInflater inflater;
    private OnDeletePhotoClick deleteListener;
    private OnDeletePhotoClick2 deleteListener2;
    /**
     * maxCount includes the add slot. With maxCount 3, two photos plus the add slot fill it, and
     * three photos leave no add slot.
     */
    private int maxCount;
    private boolean hasAddButton = false;
    /**
     * Passed unchanged as the type argument of OnDeletePhotoClick2.onItemAction; it stays 0 when
     * the three-argument constructor is used.
     */
    private int extraValue;

    public RechangePhotoAdapter(Context context, ArrayList<String> photos, int maxCount) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        setPhotos(photos);
    }

    public RechangePhotoAdapter(Context context, ArrayList<String> photos, int maxCount, int extra) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        setPhotos(photos);
        extraValue = extra;
    }

    /**
     * Both constructors call setPhotos, which always assigns a new list, so after construction the
     * count includes the add slot when there is one.
     */
    @Override
    public int getCount() {
        return photos == null ? 1 : photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos == null ? null : photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row reuses the ViewHolder stored in its tag instead of looking its views up
        // again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rechange_photo, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The add slot is always the last entry, so every earlier position matches the same index
        // in the caller's list of paths.
        if (hasAddButton && position == getCount() - 1) {
            holder.deleteView.setVisibility(View.GONE);
            holder.photoView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.photoView.setVisibility(View.VISIBLE);
            Picasso.with(context).load(new File(photos.get(position))).into(holder.photoView);
            // The listener is set again on every bind, because a recycled row can show a different
            // position.
            holder.deleteView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (deleteListener != null)
                        deleteListener.onDelete(position);
                    if (deleteListener2 != null) {
                        deleteListener2.onItemAction(position, extraValue);
                    }

                }
            });
        }

        return convertView;
    }

    /**
     * photos must not be null, since it is copied with the ArrayList copy constructor. Because of
     * the copy, adding the empty entry leaves the caller's list unchanged.
     */
    public void setPhotos(ArrayList<String> photos) {
        this.photos = new ArrayList<>(photos);
        // With maxCount 3 and two paths, getCount is 2, so an empty entry is added and the count
        // becomes 3.
        if (getCount() < maxCount) {
            this.photos.add(new String());
            hasAddButton = true;
        } else {
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public void setOnDeletePhotoClick(OnDeletePhotoClick listener) {
        deleteListener = listener;
    }

    public void setOnDeletePhotoClick2(OnDeletePhotoClick2 deleteListener2) {
        this.deleteListener2 = deleteListener2;
    }

    public static class ViewHolder {

        public View itemView;
        public ImageView photoView;
        public ImageView deleteView;

        public ViewHolder(View view) {

            this.itemView = view;
            photoView = (ImageView) view.findViewById(R.id.iv_item_publish_img);
            deleteView = (ImageView) view.findViewById(R.id.iv_item_publish_del);
        }
    }

    /**
     * 删除图片的回调接口
     */
    public interface OnDeletePhotoClick {
        void onDelete(int position);
    }



    public interface OnDeletePhotoClick2 {
        void onItemAction(int position, int type);
    }
}
