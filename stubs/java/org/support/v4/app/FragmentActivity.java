// Stands in for the help-centre SDK's relocated copy of the support library's FragmentActivity
// (org.support.v4.app); the SDK screens use only the standard API, so it is the served one.
package org.support.v4.app;

public class FragmentActivity extends android.support.v4.app.FragmentActivity {
}
