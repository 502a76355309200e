// Stands in for the help-centre SDK's RefreshListView: a ListView with a pull-to-refresh header (row 0)
// and a loading / "no more" footer (row count + 1), passing scroll events to the screen.
package com.cyvelix.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvelix.api.onScrollChange;
import com.cyvelix.api.onScrollState;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

    private final TextView header;
    private TextView footer;
    private OnRefreshListener onRefreshListener;
    private onScrollState onScrollState;
    private onScrollChange onScrollChange;
    private boolean refreshEnabled = true;
    private boolean refreshing;
    private float downY;

    public RefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        header = addRow(true);
        header.setText("正在刷新...");
        setOnScrollListener(this);
    }

    private TextView addRow(boolean isHeader) {
        LinearLayout box = new LinearLayout(getContext());
        TextView text = new TextView(getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        text.setPadding(0, padding, 0, padding);
        text.setGravity(Gravity.CENTER);
        text.setVisibility(GONE);
        box.addView(text, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (isHeader) {
            addHeaderView(box, null, false);
        } else {
            addFooterView(box, null, false);
        }
        return text;
    }

    public void initFooter() {
        footer = addRow(false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnScrollState(onScrollState listener) {
        onScrollState = listener;
    }

    public void setOnScrollChange(onScrollChange listener) {
        onScrollChange = listener;
    }

    /** Whether pulling down at the top refreshes. */
    public void setRefresh(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && refreshEnabled && !refreshing
                && getFirstVisiblePosition() == 0 && event.getY() - downY > 60 * getResources().getDisplayMetrics().density) {
            refreshing = true;
            header.setVisibility(VISIBLE);
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        }
        return super.onTouchEvent(event);
    }

    public void refreshComplete() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void loadMoreComplete() {
        hideFooter();
    }

    public void showNoMoreFooter() {
        showFooter("没有更多了");
    }

    public void showLoadingFooter() {
        showFooter("正在加载...");
    }

    private void showFooter(String text) {
        footer.setText(text);
        footer.setVisibility(VISIBLE);
    }

    public void hideFooter() {
        footer.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (onScrollState != null) {
            onScrollState.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (onScrollChange != null) {
            onScrollChange.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
