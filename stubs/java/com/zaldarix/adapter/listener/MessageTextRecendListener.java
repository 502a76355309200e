// Stands in for the help-centre SDK's tap listener on a failed chat message: asks the hosting chat
// screen (a Resender) to send the message at that position again.
package com.zaldarix.adapter.listener;

import android.content.Context;
import android.view.View;

public class MessageTextRecendListener implements View.OnClickListener {

    private final Context context;
    private final int position;

    public MessageTextRecendListener(Context context, int position) {
        this.context = context;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (context instanceof Resender) {
            ((Resender) context).resendMessage(position);
        }
    }

    public interface Resender {
        void resendMessage(int position);
    }
}
