/*
 * Fragment version of MvpActivity. onCreateView stores mActivity, wires the presenter, inflates
 * setLayout(), calls beforeInit and then init, and returns the inflated root. onDestroy
 * unregisters the class and destroys the presenter.
 */
package com.cysarex.app.buying.mvpframe;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class MvpFragment<P extends MvpPresenter> extends Fragment implements MvpView {
    protected View mRootView;
    public P mPresenter;
    public Activity mActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mActivity = getActivity();
        // The presenter is ready before inflation, so beforeInit and init can use mPresenter.
        // getBaseView runs before mRootView exists, so it must not depend on the inflated view.
        initMvp(); // 初始化Mvp
        mRootView = inflater.inflate(setLayout(), container, false);
        // Runs after mRootView is inflated and before init; the default does nothing.
        beforeInit(savedInstanceState); // 供子类初始化参数使用
        init();

        return mRootView;
    }

    /**
     * 供子类初始化参数使用
     * @param savedInstanceState
     */
    public void beforeInit(Bundle savedInstanceState) {

    }

    public void initMvp() {
        Mvp manager = Mvp.getInstance();
        manager.registerView(getClass(), this);

        mPresenter = (P) manager.getPresenter(Mvp.getGenericType(this, 0));
        // This runs on every onCreateView, so a recreated view registers and initialises the
        // presenter again. Unregistering happens only in onDestroy.
        mPresenter.initPresenter(getBaseView());
    }


    public abstract void init();

    public abstract int setLayout();

    public abstract BaseView getBaseView();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销Presenter和View
        Mvp.getInstance().unRegister(getClass());
        mPresenter.destory();
    }
}
