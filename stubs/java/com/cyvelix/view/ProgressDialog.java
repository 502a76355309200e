// Stands in for the help-centre SDK's loading dialog; a(message) sets its text.
package com.cyvelix.view;

import android.app.Activity;

public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Activity activity) {
        super(activity);
        setCancelable(false);
    }

    public void a(String message) {
        setMessage(message);
    }
}
