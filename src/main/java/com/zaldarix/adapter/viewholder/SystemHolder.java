/*
 * Binds a system chat message into a list row. The constructor looks up the message and date views
 * by resource name and stores the holder as the row's tag. bindMessage sets the text and shows or
 * hides a date header by comparing created values with the previous message. Any exception while
 * binding is printed and swallowed, which can leave the row partly updated.
 */
package com.zaldarix.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.zaldarix.model.IMMessage;
import com.cyvelix.base.BaseHolder;
import com.cyvelix.utils.Utils;

public final class SystemHolder extends BaseHolder {
    private TextView messageView;
    private TextView dateView;

    public SystemHolder(View convertView) {
        super(convertView.getContext());
        messageView = (TextView) findViewByName(convertView, "kf5_message_item_system");
        dateView = (TextView) findViewByName(convertView, "kf5_tvDate");
        // Storing the holder as the tag lets a reused row view hand it back through getTag.
        convertView.setTag(this);
    }

    public void bindMessage(IMMessage message, int position, IMMessage previousMessage) {
        try {
            messageView.setText(message.getMessage());
            // The time is shown on the first item, or when more than 120 has passed since the previous message
            if (position == 0) {
                // A created value below 1, such as 0 for an unset time, falls back to the current
                // time, so the first row always shows a date.
                if (message.getCreated() < 1) {
                    dateView.setText(Utils.formatTime(System.currentTimeMillis()));
                } else {
                    dateView.setText(Utils.formatTime(message.getCreated()));
                }
                dateView.setVisibility(View.VISIBLE);
            } else {
                // For example, 1200 after 1000 gives 200 and shows the date. A gap of exactly 120,
                // or a null previous message, hides it.
                if (previousMessage != null && message.getCreated() - previousMessage.getCreated() > 120) {
                    dateView.setText(Utils.formatTime(message.getCreated()));
                    dateView.setVisibility(View.VISIBLE);
                } else {
                    // The view must be hidden explicitly because a recycled row may still have it
                    // visible.
                    dateView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
