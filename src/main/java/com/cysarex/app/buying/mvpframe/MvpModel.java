/*
 * Base for models such as BuyingResource; its execute hook does nothing.
 */
package com.cysarex.app.buying.mvpframe;

/**
 * 业务逻辑层的基类
 */
public class MvpModel {
    public void execute() {

    }
}
