/*
 * A clickable span drawn without an underline that routes a click on its stored url. A url
 * starting with "tel:" or "mailto:" first asks for confirmation in a ChatDialog, then starts a
 * dial or send-to intent. A span whose type equals the image placeholder opens ImageActivity
 * showing that url. Anything else opens an ACTION_VIEW intent. Except for the image case, the code
 * checks with Utils.isIntentAvailable before starting and shows a toast when no app can handle the
 * intent.
 */
package com.zaldarix.adapter.listener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.valvavia.cyvelix.ImageActivity;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.ChatDialog;

import java.util.ArrayList;

@SuppressLint("ParcelCreator")
public class URLSpanNoUnderline extends ClickableSpan {

    private String url;
    private Context context;
    private String type;
    /**
     * Compared with the type, not the url; it is checked only after the tel and mailto prefixes,
     * so a "tel:" url still dials even if its type is the image placeholder.
     */
    private static final String imagePlaceholder = "[图片]";
    private static final String telScheme = "tel:";
    private static final String mailtoScheme = "mailto:";

    public URLSpanNoUnderline(Context context, String url, String type) {
        this.context = context;
        this.url = url;
        this.type = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Keeps the default link styling from the superclass and only turns the underline off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        try {
            // A null or empty url makes the click do nothing.
            if (!TextUtils.isEmpty(url)) {
                if (url.startsWith(telScheme)) {
                    ChatDialog dialog = new ChatDialog(context);
                    // A new dialog is built on each click. The left button has no listener, and
                    // the action runs only on confirm, after the dialog is dismissed.
                    dialog.setTitle("温馨提示").setMessage("是否拨打电话?").setLeftButton("取消", null).setRightButton("确认", new ChatDialog.onClickListener() {

                        @Override
                        public void onClick(ChatDialog chatDialog) {
                            chatDialog.dismiss();
                            // ACTION_DIAL opens the dialer with the number filled in rather than
                            // placing the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                            if (Utils.isIntentAvailable(context, intent)) {
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "未找到可用程序", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();
                } else if (url.startsWith(mailtoScheme)) {
                    ChatDialog dialog = new ChatDialog(context);
                    dialog.setTitle("温馨提示").setMessage("是否发送邮件?").setLeftButton("取消", null).setRightButton("确认", new ChatDialog.onClickListener() {

                        @Override
                        public void onClick(ChatDialog chatDialog) {
                            chatDialog.dismiss();
                            // SENDTO with mailto data is handled by mail apps, which receive the
                            // address from the data.
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse(url));
                            if (Utils.isIntentAvailable(context, intent)) {
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "未找到可用程序", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).show();

                } else if (TextUtils.equals(imagePlaceholder, type)) {
                    // ImageActivity gets a one-item list, with index 0 pointing at this url.
                    ArrayList<String> image_list = new ArrayList<>();
                    image_list.add(url);
                    Intent image_intent = new Intent(context, ImageActivity.class);
                    image_intent.putExtra("image_index", 0);
                    image_intent.putStringArrayListExtra("image_urls", image_list);
                    context.startActivity(image_intent);
                } else {
                    // Every other url, such as an http link, is opened by whatever app handles
                    // ACTION_VIEW for it.
                    Intent intent = new Intent();
                    Uri uri = Uri.parse(url);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    if (Utils.isIntentAvailable(context, intent)) {
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "未找到可用程序", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
            // Parse or start failures are only printed; the click then has no visible effect.
            e.printStackTrace();
        }

    }

}
