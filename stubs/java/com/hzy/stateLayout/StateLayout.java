/*
 * Stand-in for the StateLayout widget (com.hzy.stateLayout), not served by any registry: a FrameLayout that
 * shows either its content child, a progress view or an error view whose tap calls the error action.
 * Only the members the app calls.
 */
package com.hzy.stateLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class StateLayout extends FrameLayout {

    public interface OnErrorClickListener {
        void onErrorClick();
    }

    private final ProgressBar progressView;
    private final TextView errorView;
    private OnErrorClickListener errorAction;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressView = new ProgressBar(context);
        errorView = new TextView(context);
        errorView.setText("加载失败，点击重试");
        errorView.setGravity(Gravity.CENTER);
        errorView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (errorAction != null) {
                    errorAction.onErrorClick();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showContentView();
    }

    public void setErrorAction(OnErrorClickListener listener) {
        errorAction = listener;
    }

    public void showContentView() {
        show(null);
    }

    public void showErrorView() {
        show(errorView);
    }

    public void showProgressView() {
        show(progressView);
    }

    public void showLoadingView() {
        show(progressView);
    }

    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == progressView || child == errorView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }
}
