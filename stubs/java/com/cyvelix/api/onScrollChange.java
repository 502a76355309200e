// Stands in for the help-centre SDK's RefreshListView scroll listener.
package com.cyvelix.api;

import android.widget.AbsListView;

public interface onScrollChange {

    void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
