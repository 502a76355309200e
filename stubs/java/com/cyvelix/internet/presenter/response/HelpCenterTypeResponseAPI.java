// Stands in for the help-centre SDK's HelpCenterTypeResponseAPI: as the child one, plus category lists.
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.HelpCenterItem;

import java.util.List;

public interface HelpCenterTypeResponseAPI extends HelpCenterTypeChildResponseAPI {

    void onLoadCategoryList(int state, String message, int nextPageNo, List<HelpCenterItem> items);
}
