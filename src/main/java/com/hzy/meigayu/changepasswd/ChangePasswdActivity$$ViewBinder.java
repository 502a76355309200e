/*
 * Wires the three password EditText fields of ChangePasswdActivity to their layout views and
 * clears them again. bind looks up each view by id in source, casts it and stores it on the
 * activity, then returns an InnerUnbinder that holds the activity until unbind sets those fields
 * back to null.
 */
package com.hzy.meigayu.changepasswd;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.hzy.meigayu.R;

public class ChangePasswdActivity$$ViewBinder<T extends ChangePasswdActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView and castView put the quoted field description into the error raised
        // when the id is missing from the layout or the view is not an EditText.
        target.mEdtChangeOldpasswd = finder.castView((View) finder.findRequiredView(source, R.id.edt_change_oldpasswd, "field 'mEdtChangeOldpasswd'"), R.id.edt_change_oldpasswd, "field 'mEdtChangeOldpasswd'");
        target.mEdtChangeNewpasswd = finder.castView((View) finder.findRequiredView(source, R.id.edt_change_newpasswd, "field 'mEdtChangeNewpasswd'"), R.id.edt_change_newpasswd, "field 'mEdtChangeNewpasswd'");
        target.mEdtChangeNewpasswdTwice = finder.castView((View) finder.findRequiredView(source, R.id.edt_change_newpasswd_twice, "field 'mEdtChangeNewpasswdTwice'"), R.id.edt_change_newpasswd_twice, "field 'mEdtChangeNewpasswdTwice'");
        return unbinder;
    }

    /**
     * Protected hook: a subclass binder can override it to return its own InnerUnbinder with more
     * cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends ChangePasswdActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target becomes null only after a completed unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);

            target = null;
        }

        protected void unbindViews(T target) {
            target.mEdtChangeOldpasswd = null;
            target.mEdtChangeNewpasswd = null;
            target.mEdtChangeNewpasswdTwice = null;
        }
    }
}
