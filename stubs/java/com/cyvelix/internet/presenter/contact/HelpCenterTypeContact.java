// Stands in for the help-centre SDK's HelpCenterTypeContact: categories (or, by id or search, documents).
package com.cyvelix.internet.presenter.contact;

import android.app.Activity;

import com.cyvelix.internet.HelpCenterRequest;
import com.cyvelix.internet.presenter.response.HelpCenterTypeResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypePresenter;

public class HelpCenterTypeContact extends HelpCenterRequest implements HelpCenterTypePresenter {

    public HelpCenterTypeContact(Activity activity, HelpCenterTypeResponseAPI api) {
        super(activity, api, true);
    }
}
