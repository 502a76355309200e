// Stands in for the help-centre SDK's ChatAdapterUIConfig: text look of the chat rows.
package com.cyvelix.config;

import android.graphics.Color;

public class ChatAdapterUIConfig {

    public int textColor = Color.BLACK;
    public int textSize = 16;
    public int linkTextColor = Color.BLUE;

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getLinkTextColor() {
        return linkTextColor;
    }
}
