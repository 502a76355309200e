/*
 * Base ListView adapter over a list of T with one row layout. getView obtains a ViewHolder for the
 * position, passing in the recycled convertView. It hands the holder and item to the subclass's
 * convert, then returns the holder's view. A subclass supplies only convert.
 */
package com.hzy.meigayu.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> data;
    protected int layoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.layoutId = layoutId;
    }

    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing on
        // size().
        return this.data == null ? 0 : this.data.size();
    }

    public T getItem(int position) {
        return this.data.get(position);
    }

    public long getItemId(int position) {
        // Ids equal positions. They are not stable when the list changes order.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder is built from or reused with convertView, so convert must set every field of
        // the row. Otherwise stale values from a recycled row stay visible.
        ViewHolder holder = ViewHolder.get(this.context, convertView, parent, this.layoutId, position);
        convert(holder, parent, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, ViewGroup parent, T item, int position);
}
