/*
 * Bottom popup that shows a caller-supplied content view at full width and wrapped height, with
 * the AnimBottom animation style and a translucent dark background. The caller's click listener
 * goes on the exit icon inside the content. A touch that is released above the top of the
 * rl_product_detail_top view dismisses the popup.
 */
package com.hzy.meigayu.productdetail;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hzy.meigayu.R;

public class ProductDetailAttrPopupWindow extends PopupWindow {
    public ProductDetailAttrPopupWindow(final Activity context, final View contentView, View.OnClickListener listener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        contentView.findViewById(R.id.iv_product_detail_attr_exit).setOnClickListener(listener);
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable PopupWindow receives key events such as back while it is shown.
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        this.setBackgroundDrawable(new ColorDrawable(0xb0000000));


        contentView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                int height = contentView.findViewById(R.id.rl_product_detail_top).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height){
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the content view, whether or not it leads
                // to a dismiss.
                return true;
            }
        });
    }
}
