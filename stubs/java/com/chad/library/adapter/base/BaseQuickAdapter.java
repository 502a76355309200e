package com.chad.library.adapter.base;

// Stand-in for BaseRecyclerViewAdapterHelper's BaseQuickAdapter<T, K> (2.x type shape, 1.x member
// names): one layout per row, an optional empty view, footer and load-more row.

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected static final int LOADING_VIEW = 0x00000222;
    protected static final int FOOTER_VIEW = 0x00000333;
    protected static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private View mEmptyView;
    private LinearLayout mFooterLayout;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private int pageSize = -1;
    private boolean mNextLoadEnable;
    private boolean mLoadingMore;
    private boolean mLoadMoreFailed;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.mData = data == null ? new ArrayList<T>() : data;
        this.mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
        }
        mLoadingMore = false;
        mLoadMoreFailed = false;
        notifyDataSetChanged();
    }

    public void addData(List<T> newData) {
        mData.addAll(newData);
        mLoadingMore = false;
        mLoadMoreFailed = false;
        notifyDataSetChanged();
    }

    public void remove(int position) {
        mData.remove(position);
        // Whole refresh: the empty and load-more rows may come or go with this row.
        notifyDataSetChanged();
    }

    /** Load-more is offered once the list holds at least pageSize rows. */
    public void openLoadMore(int pageSize) {
        this.pageSize = pageSize;
        mNextLoadEnable = true;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener) {
        mRequestLoadMoreListener = requestLoadMoreListener;
    }

    /** No more pages: the load-more row goes away. */
    public void loadComplete() {
        mNextLoadEnable = false;
        mLoadingMore = false;
        notifyDataSetChanged();
    }

    /** The load-more row turns into a failure row; tapping it asks again. */
    public void showLoadMoreFailedView() {
        mLoadingMore = false;
        mLoadMoreFailed = true;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public int getFooterLayoutCount() {
        return mFooterLayout == null ? 0 : 1;
    }

    private boolean isLoadMore() {
        return mNextLoadEnable && pageSize != -1 && mRequestLoadMoreListener != null
                && mData.size() >= pageSize;
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (showsEmpty() ? 1 : 0) + getFooterLayoutCount() + (isLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mData.size()) {
            return getDefItemViewType(position);
        }
        int p = position - mData.size();
        if (showsEmpty() && p-- == 0) {
            return EMPTY_VIEW;
        }
        if (mFooterLayout != null && p == 0) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    /** In a grid, the empty view, footer and load-more row take a whole line, as in the library. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < mData.size() ? 1 : grid.getSpanCount();
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        switch (viewType) {
            case LOADING_VIEW:
                return new BaseViewHolder(createLoadMoreView());
            case FOOTER_VIEW:
                return new BaseViewHolder(mFooterLayout);
            case EMPTY_VIEW:
                return new BaseViewHolder(mEmptyView);
            default:
                return onCreateDefViewHolder(parent, viewType);
        }
    }

    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return new BaseViewHolder(mLayoutInflater.inflate(layoutResId, parent, false));
    }

    private View createLoadMoreView() {
        FrameLayout view = new FrameLayout(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.addView(new ProgressBar(mContext), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView failed = new TextView(mContext);
        failed.setText("加载失败，点击重试");
        failed.setGravity(Gravity.CENTER);
        view.addView(failed, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case LOADING_VIEW:
                bindLoadMore((ViewGroup) holder.itemView);
                break;
            case FOOTER_VIEW:
            case EMPTY_VIEW:
                break;
            default:
                convert((K) holder, mData.get(position));
        }
    }

    private void bindLoadMore(ViewGroup view) {
        view.getChildAt(0).setVisibility(mLoadMoreFailed ? View.GONE : View.VISIBLE);
        view.getChildAt(1).setVisibility(mLoadMoreFailed ? View.VISIBLE : View.GONE);
        view.setOnClickListener(!mLoadMoreFailed ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadMoreFailed = false;
                notifyDataSetChanged();
            }
        });
        if (!mLoadMoreFailed && !mLoadingMore) {
            mLoadingMore = true;
            // Asked after the layout pass, so the listener may change the data at once.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mRequestLoadMoreListener != null) {
                        mRequestLoadMoreListener.onLoadMoreRequested();
                    }
                }
            });
        }
    }
}
