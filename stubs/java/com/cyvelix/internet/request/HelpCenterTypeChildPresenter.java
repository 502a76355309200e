// Stands in for the help-centre SDK's HelpCenterTypeChildPresenter: the same requests for the document list.
package com.cyvelix.internet.request;

public interface HelpCenterTypeChildPresenter extends HelpCenterTypePresenter {
}
