/*
 * Binds the fragment's mWebview field to the R.id.webview view through Butter Knife's Finder, and
 * findRequiredView fails if that view is missing. bind returns an unbinder that holds the target.
 * Calling unbind nulls the field and then drops the target, so only the first unbind succeeds.
 */
package com.hzy.meigayu.productdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.CustWebView;

public class ProductDetailBottomFragment$$ViewBinder<T extends ProductDetailBottomFragment> implements ViewBinder<T> {
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
        target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that releases more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends ProductDetailBottomFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Dropping the target is what makes a second unbind throw instead of touching the
            // fragment again.
            target = null;
        }

        protected void releaseViews(T target) {
            target.mWebview = null;
        }
    }
}
