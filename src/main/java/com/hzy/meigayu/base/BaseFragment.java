/*
 * Base class for the app's fragments. onCreateView registers with EventBus, inflates and binds the
 * subclass layout, and runs initData and then initView; onDestroy unregisters and cancels tagged
 * network requests. It also offers empty-view, toast and alert helpers, whose button clicks go to
 * overridable hooks.
 */
package com.hzy.meigayu.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hzy.meigayu.R;
import com.hzy.meigayu.view.UIAlertView;
import com.lzy.okhttputils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {

    protected boolean isRefreshable = true;
    protected boolean isLoadMoreEnabled = true;

    public Activity activity;
    protected boolean isViewCreated;
    protected boolean isDataLoaded;
    public View rootView;
    protected int pageNumber = 1;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again when the view is recreated while the fragment stays alive,
        // and EventBus throws on a second registration, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this,rootView);
        initData(savedInstanceState);
        isViewCreated = true;
        initView();
        return rootView;
    }

    /**
     * Overrides must call super; otherwise activity stays null, showToast silently does nothing
     * and getEmptyView fails.
     */
    public void initData(Bundle savedInstanceState) {
        activity = getActivity();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops the OkHttp requests that used this fragment as their tag.
        OkHttpUtils.getInstance().cancelTag(this);
    }

    protected View getEmptyView(RecyclerView recyclerView, String emptyText) {
        View emptyView = activity.getLayoutInflater().inflate(R.layout.common_empty_view, ((ViewGroup) recyclerView.getParent()), false);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.tv_common_empty_text);
        emptyTextView.setText(emptyText);
        return emptyView;
    }

    /**
     * 判断Fragment是否依附在Activity
     */
    protected boolean isAttached() {
        return isAdded();
    }
    /**
     * 展示用户通知
     */
    public void showToast(String message) {
        // A toast requested before initData has set activity is dropped.
        if (activity != null) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void showAlertDialog(String title , String message) {
        showAlertDialog(title,message,"取消","确定");
    }

    protected void showAlertDialog(String title , String message,String left,String right) {
        final UIAlertView alertView = new UIAlertView(getActivity(),title,message,left,right);
        alertView.setClickListener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void onCancel() {
                onLeftClick();
                alertView.dismiss();
            }

            @Override
            public void onConfirm() {
                onRightClick();
                alertView.dismiss();
            }
        });
        alertView.show();
    }


    /**
     * Shared by every alert from this fragment: the left button calls onLeftClick and the right
     * one calls onRightClick, and each then dismisses the dialog.
     */
    protected void onLeftClick(){

    }

    protected void onRightClick(){

    }

}
