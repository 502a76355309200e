/*
 * Feeds a grid one centred TextView per key. The views are built in code and reused when the grid
 * hands back a recycled one.
 */
package com.hzy.meigayu.ui.activity.accountcharge.paypasswd;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The 12 keys of the pay-password grid: positions 0..8 are "1".."9", 9 is blank ("." when
 * withDot), 10 is "0" and 11 deletes. PayPasswdDialogFragment maps the positions the same way.
 */
public class PayPasswdAdapter extends BaseAdapter {

    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private Context context;
    private boolean withDot;

    public PayPasswdAdapter(Context context, boolean withDot) {
        this.context = context;
        this.withDot = withDot;
    }

    @Override
    public int getCount() {
        return KEYS.length;
    }

    @Override
    public Object getItem(int position) {
        // Only position 9 varies: it shows "." when withDot is set, and otherwise the empty entry
        // from KEYS.
        return position == 9 && withDot ? "." : KEYS[position];
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so click handlers get the key's index in the 0..11
        // mapping.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView key = (TextView) convertView;
        // A recycled view is already styled, so only its text is reset below; a new view is styled
        // once here.
        if (key == null) {
            key = new TextView(context);
            key.setGravity(Gravity.CENTER);
            key.setTextSize(22);
            // Each key is 56 dp tall, which is 168 px at density 3. The value is cast down, not
            // rounded.
            key.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (56 * context.getResources().getDisplayMetrics().density)));
        }
        key.setText((String) getItem(position));
        return key;
    }
}
