/*
 * Runs the search screen: a toolbar text field, a search button, a delete button and a flow layout
 * of past keywords. initView creates the SearchPresenter and requests history, which comes back
 * through showInfo. A non-empty keyword submitted from the keyboard or the search button is saved,
 * then startSearch opens the result screen and reloads history. Tapping a tag searches that
 * keyword again, and delete asks the presenter to clear history, which comes back through
 * showClearSuccess.
 */
package com.hzy.meigayu.main.search;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.SearchResultInfo;
import com.hzy.meigayu.ui.activity.hotsale.HotSaleActivity;
import com.hzy.meigayu.util.InputUtils;
import com.hzy.meigayu.view.ClearEditText;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class SearchFragment extends BaseFragment implements View.OnFocusChangeListener, SearchContract.SearchView, TagFlowLayout.OnTagClickListener {

    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.tfly_serch_history)
    TagFlowLayout mTflySerchHistory;
    @BindView(R.id.tv_search_right_delete)
    TextView mTvSearchRightDelete;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    private SearchPresenter presenter;
    /**
     * Set only by showInfo, so it stays null until a non-empty history has loaded once; the tag
     * click and delete handlers check for that.
     */
    private List<String> history;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView() {
        initToolbar();
        mClToolbarEdit.setOnFocusChangeListener(SearchFragment.this);
        // The presenter must exist before loadHistory runs and before any listener below can fire.
        presenter = new SearchPresenter(this, activity);
        presenter.loadHistory();
        mClToolbarEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isHanled = false;

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String keyword = mClToolbarEdit.getText().toString();
                    if (!TextUtils.isEmpty(keyword)) {
                        presenter.saveHistory(keyword);
                        startSearch(keyword);
                        isHanled = true;
                    }

                }
                // True only for the search action with non-empty text; otherwise the action is
                // left unconsumed for the editor's default handling.
                return isHanled;
            }
        });

    }

    /**
     * Tag taps call this directly without saving, so re-searching a history entry does not add it
     * again; the typed-keyword paths save first.
     */
    private void startSearch(String searchKey) {

        Intent intent = new Intent(activity,HotSaleActivity.class);
        intent.putExtra(Contest.keywordKey,searchKey);
        startActivityForResult(intent, Contest.REQUEST_CODE);

        // Reloads history so the keyword saved just before this call appears in the tags, newest
        // first; for example, saving shoes then bag gives the tags bag, shoes.
        presenter.loadHistory();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The keyboard is hidden only when both the request code and the result code equal
        // Contest.REQUEST_CODE.
        if (requestCode==Contest.REQUEST_CODE&&resultCode==Contest.REQUEST_CODE){

            InputUtils.hideSoftInput(mClToolbarEdit, activity);
        }
    }

    private void initToolbar() {

        mIvToolbarCommonBack.setVisibility(View.GONE);
        mClToolbarEdit.setVisibility(View.VISIBLE);
        mClToolbarEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mClToolbarEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        mTvToolbarRightText.setText(getString(R.string.search_text));

    }


    @Override
    public void onFocusChange(View view, boolean hasFoucs) {
    }


    @Override
    public void showInfo(List<String> list) {

        this.history = list;

        // The adapter is built over the same list that onTagClick indexes and showClearSuccess
        // clears, so tag positions match history indices.
        mTflySerchHistory.setAdapter(new TagAdapter<String>(history) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) activity.getLayoutInflater().inflate(R.layout.item_search_history,
                        mTflySerchHistory,false);

                tv.setText(s);
                return tv;
            }
        });
        mTflySerchHistory.setOnTagClickListener(this);
    }


    /**
     * Receives an empty string when no history is stored; the tags and history keep whatever the
     * last successful load set.
     */
    @Override
    public void onLoadError(String s) {


    }


    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {

        if (history!=null){

            startSearch(history.get(position));
        }
        return true;
    }

    @Override
    public void showClearSuccess(String message) {

        // Empties the list in place and refreshes the layout, leaving history non-null so a later
        // delete still reaches the presenter.
        history.clear();
        mTflySerchHistory.onChanged();
    }

    @Override
    public void showClearError(String message) {

    }

    @Override
    public void showResult(SearchResultInfo result) {

    }

    @Override
    public void showSearchError(String s) {

    }


    @OnClick({R.id.tv_toolbar_right_text, R.id.tv_search_right_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_toolbar_right_text:

                String keyword = mClToolbarEdit.getText().toString();
                if (!TextUtils.isEmpty(keyword)) {
                    presenter.saveHistory(keyword);
                    startSearch(keyword);
                }


                break;
            case R.id.tv_search_right_delete:

                // Without any loaded history there is nothing to clear, and showClearSuccess
                // relies on history being set.
                if (history!=null){

                    presenter.clearHistory();
                }
                break;
        }
    }
}
