// Stands in for the help-centre SDK's BaseHolder: chat row holders find their views and drawables by name.
package com.cyvelix.base;

import android.content.Context;
import android.view.View;

import com.cyvelix.utils.ResourceIDFinder;

public class BaseHolder {

    protected Context context;

    public BaseHolder(Context context) {
        this.context = context;
        ResourceIDFinder.init(context);
    }

    protected View findViewByName(View parent, String name) {
        return parent.findViewById(ResourceIDFinder.h(name));
    }

    protected int getDrawableId(String name) {
        return ResourceIDFinder.a(name);
    }
}
