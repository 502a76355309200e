// Stands in for the help-centre SDK's HelpCenterTypeChildResponseAPI: document list answers (state 0 =
// ok, nextPageNo -100 = no more) and request failures, called off the UI thread.
package com.cyvelix.internet.presenter.response;

import com.cyvelix.model.HelpCenterItem;

import java.util.List;

public interface HelpCenterTypeChildResponseAPI {

    void onLoadDocumentList(int state, String message, int nextPageNo, List<HelpCenterItem> items);

    void onRequestFailure();
}
