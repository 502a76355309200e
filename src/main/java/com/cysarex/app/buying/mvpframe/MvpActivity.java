/*
 * Base activity for the MVP framework. onCreate registers the activity with the Mvp singleton,
 * looks up the presenter for its first type argument and passes it getBaseView. onDestroy
 * unregisters the class and then calls destory on the presenter.
 */
package com.cysarex.app.buying.mvpframe;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public abstract class MvpActivity<P extends MvpPresenter> extends AppCompatActivity implements MvpView {
    public P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initMvp();
    }

    public void initMvp() {
        Mvp manager = Mvp.getInstance();
        manager.registerView(getClass(), this);

        // Index 0 is the P type argument, so a subclass must name a concrete presenter type. The
        // cast is unchecked.
        mPresenter = (P) manager.getPresenter(Mvp.getGenericType(this, 0));
        mPresenter.initPresenter(getBaseView());
    }

    public abstract BaseView getBaseView();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销Presenter和View
        Mvp.getInstance().unRegister(getClass());
        mPresenter.destory();
    }
}
