package com.cysarex.app.buying.mvpframe;

/**
 * Presenter的基类
 */

public interface BasePresenter {

}
