package com.cysarex.app.buying.mvpframe;

/**
 * 视图层的基类
 */

public interface MvpView {
}
