/*
 * Lets a dialog hand a chosen payment method back to its host Activity as display text plus a type
 * label.
 */
package com.hzy.meigayu.rechange.addcard;

//自定义回调接口，用于回调Activity中的方法
public interface CallbackVaule {
    void onValueSelected(String content, String typeContent);
}
