package com.cysarex.app.buying.mvpframe;

/**
 * Base presenter: holds its view and a model made from its first type argument.
 */
public abstract class MvpPresenter<M extends MvpModel, V extends BaseView> {
    protected M mModel;
    private V mView;

    @SuppressWarnings("unchecked")
    public void initPresenter(BaseView view) {
        mView = (V) view;
        try {
            mModel = (M) Mvp.getGenericType(this, 0).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public V getIView() {
        return mView;
    }

    public void destory() {
        mView = null;
        mModel = null;
    }
}
