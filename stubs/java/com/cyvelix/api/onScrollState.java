// Stands in for the help-centre SDK's RefreshListView scroll-state listener.
package com.cyvelix.api;

import android.widget.AbsListView;

public interface onScrollState {

    void onScrollStateChanged(AbsListView view, int scrollState);
}
