/*
 * Binds an incoming text message into a chat row. The constructor looks up the avatar, message and
 * date views by resource name and stores the holder as the row's tag. It also applies the text
 * colour, size and link colour from the shared chat UI config when one exists. bindMessage loads a
 * fixed avatar drawable, renders the message through CustomTextView with the same config and
 * attaches a long-click listener that holds the row position. It then applies the same date-header
 * rule as the system row, and any exception is printed and swallowed.
 */
package com.zaldarix.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.zaldarix.adapter.listener.MessageTextLongListener;
import com.zaldarix.model.IMMessage;
import com.cyvelix.base.BaseHolder;
import com.cyvelix.config.ChatAdapterUIConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.utils.CustomTextView;
import com.cyvelix.utils.ImageLoaderManager;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.CircleImageView;
import com.cyvelix.view.RichTextView;

public final class TextReceiveHolder extends BaseHolder {
    private ChatAdapterUIConfig uiConfig;
    private CircleImageView avatarView;
    private RichTextView messageText;
    private TextView dateView;

    public TextReceiveHolder(View convertView) {
        super(convertView.getContext());
        this.uiConfig = CYVELIXActivityUIManager.getChatAdapterUIConfig();
        avatarView = (CircleImageView) findViewByName(convertView, "kf5_message_item_with_text_head_img");
        messageText = (RichTextView) findViewByName(convertView, "kf5_message_item_with_text");
        dateView = (TextView) findViewByName(convertView, "kf5_tvDate");
        convertView.setTag(this);
        // With no config, the message view keeps the styling from its layout.
        if (uiConfig != null) {
            messageText.setTextColor(uiConfig.getTextColor());
            messageText.setTextSize(uiConfig.getTextSize());
            messageText.setLinkTextColor(uiConfig.getLinkTextColor());
        }
    }

    public void bindMessage(IMMessage message, int position, IMMessage previousMessage) {
        try {
            ImageLoaderManager.getInstance().displayImage("drawable://" + getDrawableId("kf5_agent"), avatarView);
            CustomTextView.setMessageText(context, messageText, message.getMessage(), uiConfig, 15);
            // A new listener is set on each bind so that a recycled row reports its current
            // position, not an old one.
            messageText.setOnLongClickListener(new MessageTextLongListener(context, position));
            // The time is shown on the first item, or when more than 120 has passed since the previous message
            if (position == 0) {
                // A created value below 1 is shown as the current time.
                if (message.getCreated() < 1) {
                    dateView.setText(Utils.formatTime(System.currentTimeMillis()));
                } else {
                    dateView.setText(Utils.formatTime(message.getCreated()));
                }
                dateView.setVisibility(View.VISIBLE);
            } else {
                // A gap of exactly 120, or a null previous message, leaves the date hidden.
                if (previousMessage != null && message.getCreated() - previousMessage.getCreated() > 120) {
                    dateView.setText(Utils.formatTime(message.getCreated()));
                    dateView.setVisibility(View.VISIBLE);
                } else {
                    // Hiding the date explicitly clears any visibility left over from an earlier
                    // binding of this row.
                    dateView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
