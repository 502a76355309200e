// Stands in for the help-centre SDK's RichTextView: the TextView that chat text with links goes into
// (CustomTextView fills it).
package com.cyvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RichTextView extends TextView {

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
