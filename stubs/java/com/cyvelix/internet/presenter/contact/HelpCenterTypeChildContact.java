// Stands in for the help-centre SDK's HelpCenterTypeChildContact: documents of a category (all without
// one, or by search).
package com.cyvelix.internet.presenter.contact;

import android.app.Activity;

import com.cyvelix.internet.HelpCenterRequest;
import com.cyvelix.internet.presenter.response.HelpCenterTypeChildResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypeChildPresenter;

public class HelpCenterTypeChildContact extends HelpCenterRequest implements HelpCenterTypeChildPresenter {

    public HelpCenterTypeChildContact(Activity activity, HelpCenterTypeChildResponseAPI api) {
        super(activity, api, false);
    }
}
