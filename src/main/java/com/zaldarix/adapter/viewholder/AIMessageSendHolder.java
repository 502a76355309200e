/*
 * Binds one sent text message into a chat row: avatar, rich text, a send-status indicator and an
 * optional time header. The constructor finds the views by resource name, stores the holder as the
 * view's tag and applies the optional UI config once. bindMessage runs on each bind and resets the
 * per-row state that a reused row may still carry. The time header shows on the first row, or when
 * the message is more than 2 * 60 newer than the previous one in getCreated's units.
 */
package com.zaldarix.adapter.viewholder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldarix.adapter.listener.MessageTextLongListener;
import com.zaldarix.adapter.listener.MessageTextRecendListener;
import com.zaldarix.model.IMMessage;
import com.cyvelix.base.BaseHolder;
import com.cyvelix.config.ChatAdapterUIConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.utils.CustomTextView;
import com.cyvelix.utils.ImageLoaderManager;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.CircleImageView;
import com.cyvelix.view.RichTextView;

/**
 * 文字聊天布局
 */
public final class AIMessageSendHolder extends BaseHolder {

    private CircleImageView headImage;
    private RichTextView messageText;
    private TextView dateText;
    private ProgressBar progressBar;
    private RelativeLayout progressLayout;
    /**
     * Can be null; the text views then keep the colours and size from the layout.
     */
    private ChatAdapterUIConfig uiConfig = CYVELIXActivityUIManager.getChatAdapterUIConfig();

    public AIMessageSendHolder(View view) {
        super(view.getContext());
        headImage = (CircleImageView) findViewByName(view, "kf5_message_item_with_text_head_img");
        messageText = (RichTextView) findViewByName(view, "kf5_message_item_with_text");
        dateText = (TextView) findViewByName(view, "kf5_tvDate");
        progressBar = (ProgressBar) findViewByName(view, "kf5_progressbar");
        progressLayout = (RelativeLayout) findViewByName(view, "kf5_progress_layout");
        // Lets the holder be fetched back from the row view through getTag.
        view.setTag(this);
        if (uiConfig != null) {
            messageText.setTextColor(uiConfig.getTextColor());
            messageText.setTextSize(uiConfig.getTextSize());
            messageText.setLinkTextColor(uiConfig.getLinkTextColor());
        }

    }

    public void bindMessage(final IMMessage message, final int position, final IMMessage preMessage) {
        try {

            ImageLoaderManager.getInstance().displayImage("drawable://" + getDrawableId("kf5_end_user"), headImage);
            CustomTextView.setRichText(context, messageText, message.getMessage(), uiConfig, 15);
            // The listener captures the position, so it is replaced on every bind.
            messageText.setOnLongClickListener(new MessageTextLongListener(context, position));

            // Cleared first because a reused row may still hold a resend listener from a failed
            // message; only status -1 sets it again.
            progressLayout.setOnClickListener(null);
            // 1：发送中，0：发送成功，-1：发送失败
            if (message.getStatus() == 1) {
                progressBar.setVisibility(View.VISIBLE);
                // A colour of 0 is transparent, which removes a failed-status background left on a
                // reused row.
                progressLayout.setBackgroundColor(0);
            } else if (message.getStatus() == 0) {
                progressBar.setVisibility(View.GONE);
                progressLayout.setBackgroundColor(0);
            } else if (message.getStatus() == -1) {
                progressBar.setVisibility(View.GONE);
                progressLayout.setBackgroundDrawable(context.getResources().getDrawable(getDrawableId("kf5_message_send_failed_img_drawable")));
                // Tapping the failed indicator resends through a listener bound to this position.
                progressLayout.setOnClickListener(new MessageTextRecendListener(context, position));
            }

            if (position == 0) {
                // A created value below 1 (for example 0) shows the current time instead.
                if (message.getCreated() < 1) {
                    dateText.setText(Utils.formatTime(System.currentTimeMillis()));
                } else {
                    dateText.setText(Utils.formatTime(message.getCreated()));
                }
                dateText.setVisibility(View.VISIBLE);
            } else {
                // Example: previous created 1000 and this one 1130 gives 130, over 120, so the
                // header shows; at 1100 it is hidden. A null previous message also hides it.
                if (preMessage != null && message.getCreated() - preMessage.getCreated() > 2 * 60) {
                    dateText.setText(Utils.formatTime(message.getCreated()));
                    dateText.setVisibility(View.VISIBLE);
                } else {
                    dateText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // An exception leaves the row partly bound; it is printed and not rethrown.
            e.printStackTrace();
        }

    }
}
