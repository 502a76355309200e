// Stands in for the help-centre SDK's DialogBtnClickCallBack: a() negative, b() positive button.
package com.cyvelix.config.api;

public interface DialogBtnClickCallBack {

    void a();

    void b();
}
