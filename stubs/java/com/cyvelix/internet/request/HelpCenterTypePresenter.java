// Stands in for the help-centre SDK's HelpCenterTypePresenter: the list requests of the help-centre screens.
package com.cyvelix.internet.request;

public interface HelpCenterTypePresenter {

    void getHelpCenterList(boolean showDialog, String message, int pageNo, int pageSize);

    void getHelpCenterListById(boolean showDialog, String message, String id, int pageNo, int pageSize);

    void searchDocument(boolean showDialog, String message, String keyword);
}
