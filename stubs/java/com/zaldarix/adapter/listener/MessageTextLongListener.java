// Stands in for the help-centre SDK's long-press listener on a chat text: copies the text.
package com.zaldarix.adapter.listener;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class MessageTextLongListener implements View.OnLongClickListener {

    private final Context context;

    public MessageTextLongListener(Context context, int position) {
        this.context = context;
    }

    @Override
    public boolean onLongClick(View view) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", ((TextView) view).getText().toString()));
        Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
        return true;
    }
}
