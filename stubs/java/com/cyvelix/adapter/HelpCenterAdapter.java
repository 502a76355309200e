// Stands in for the help-centre SDK's HelpCenterAdapter: the titles of the help-centre rows, each in
// layout kf5_help_center_item (a TextView).
package com.cyvelix.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvelix.config.HelpCenterActivityUIConfig;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.utils.ResourceIDFinder;

import java.util.List;

public class HelpCenterAdapter extends BaseAdapter {

    private final List<HelpCenterItem> items;
    private final Activity activity;

    public HelpCenterAdapter(List<HelpCenterItem> items, Activity activity, HelpCenterActivityUIConfig uiConfig) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public HelpCenterItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(ResourceIDFinder.b("kf5_help_center_item"), parent, false);
        }
        ((TextView) convertView).setText(getItem(position).getValue());
        return convertView;
    }
}
