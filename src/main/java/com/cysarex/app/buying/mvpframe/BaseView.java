package com.cysarex.app.buying.mvpframe;

/**
 * 基本页面的基类
 */
public interface BaseView {
}
