// Stands in for the help-centre SDK's AddSearchViewCallBack: the custom search view hands back its view
// and its searches.
package com.cyvelix.config.api;

import android.view.View;
import android.widget.EditText;

public interface AddSearchViewCallBack {

    void onSearchViewCreated(View searchView, EditText searchEditText);

    void onSearch(String keyword);
}
