/*
 * Shows a paged list of help-center categories or documents, fetched 100 rows at a time through
 * HelpCenterTypePresenter, with a search bar above it. onPageReady builds the views, then initData
 * wires the adapter and starts the first load. Presenter replies arrive in onLoadDocumentList,
 * onLoadCategoryList or onRequestFailure and are moved to the UI thread before they touch the
 * list. The shared pageNo field drives paging: a reply stores the next page in it, and the scroll
 * handler reads it to decide whether to fetch more. The kind of reply that arrived last decides
 * whether a tapped row opens a child list or a detail screen.
 */
package com.valvavia.cyvelix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cyvelix.adapter.HelpCenterAdapter;
import com.cyvelix.api.onScrollChange;
import com.cyvelix.api.onScrollState;
import com.cyvelix.config.HelpCenterActivityUIConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.AddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterAddSearchViewCallBack;
import com.cyvelix.config.api.HelpCenterTopRightBtnCallBack;
import com.cyvelix.internet.presenter.contact.HelpCenterTypeContact;
import com.cyvelix.internet.presenter.response.HelpCenterTypeResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypePresenter;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class HelpCenterTypeActivity extends BaseActivity implements View.OnClickListener, onScrollChange, onScrollState
		,HelpCenterTypeResponseAPI,RefreshListView.OnRefreshListener{

	private RelativeLayout searchContainer;
	private LinearLayout reminderLayout;// 提醒布局
	private RelativeLayout searchContentLayout;//输入界面的搜索布局
	private EditText searchEditText;
	private ImageView deleteImage;
	private HelpCenterAddSearchViewCallBack addSearchCallBack;
	private RefreshListView listView;
    /**
     * Index of the last visible data row, set in onScroll; it equals items.size() when the footer
     * row is on screen.
     */
    private int lastVisibleIndex;
    private HelpCenterAdapter adapter;
    /**
     * The list handed to the adapter; handleListResult changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<HelpCenterItem> items = new ArrayList<HelpCenterItem>();
    private HelpCenterTypePresenter presenter;
	/**
	 * Set true after a successful document-list reply and false after a successful category-list
	 * reply; ItemClick uses it to pick the next screen.
	 */
	private boolean isDetailMode = false;
	/**
	 * Page sent with the next request, reset to 1 for refresh and search. The values 1 and -100
	 * make handleListResult replace the list rather than append to it, and make the scroll handler
	 * show the no-more footer instead of loading.
	 */
	private int pageNo = 1;
	/**
	 * Schedules the delayed hiding of the no-more footer; onDestroy cancels it and sets it to
	 * null, so no task is scheduled afterwards.
	 */
	private Timer timer;
	private HelpCenterActivityUIConfig uiConfig2;

	@Override
	protected void onPageReady() {
		initViews2();
	}

	@Override
	protected void initData() {
		// listView is assigned only in initViews2, so onPageReady must already have run before
		// this method reaches initFooter.
		super.initData();
		// ADJUST_RESIZE shrinks the window when the keyboard opens, so the search field stays in
		// view.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		uiConfig2 = CYVELIXActivityUIManager.getHelpCenterActivityUIConfig();
		presenter = new HelpCenterTypeContact(activity, this);
		if(null != uiConfig2){
			addSearchCallBack = uiConfig2.getHelpCenterAddSearchViewCallBack();
		}
		applyUiConfig();
		timer = new Timer();
		adapter = new HelpCenterAdapter(items,activity,uiConfig2);
		listView.initFooter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClick());
		listView.setOnRefreshListener(this);
		loadList(true);
	}
	
	@Override
	protected String getLayoutName() {
		return "kf5_activity_help_center";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	/**
	 * Hides the title when configured, then either shows a non-empty configured right text or
	 * hides the right button; a visible button with empty config text keeps its current label. Any
	 * exception is printed and ignored.
	 */
	private void applyUiConfig() {
		try {
			//文档分类界面
            if(null != uiConfig2){
				//标题
                if(!uiConfig2.isTitleVisible()){
                    hideTitle();
                }
                //隐藏右上角的意见反馈按钮
                if (uiConfig2.isRightTextVisible()){
					if(!TextUtils.isEmpty(uiConfig2.getRightText())){
						setRightText(uiConfig2.getRightText());
					}
                }else{
                    hideRightText();
                }
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With a configured search callback, the host supplies the search view and its EditText and
	 * reports searches through onSearch. Otherwise the built-in layout is inflated and toggles
	 * between a reminder strip and an input row. In the callback case reminderLayout,
	 * searchContentLayout and deleteImage stay null.
	 */
	private void initViews2() {
		//添加搜索框
		searchContainer = (RelativeLayout) findViewByName("kf5_search_layout_container");
		// Clearing the container first means it ends up holding only the one search view added
		// below.
		searchContainer.removeAllViews();//移除所有控件
		if(null != addSearchCallBack){
			addSearchCallBack.addSearchView(activity, new AddSearchViewCallBack() {
				@Override
				public void onSearchViewCreated(View searchView,EditText searchEditText) {
					searchContainer.addView(searchView);
                    HelpCenterTypeActivity.this.searchEditText = searchEditText;
				}

				@Override
				public void onSearch(String keyword) {
					searchKeyword(keyword);
				}
			});
		}else{
			searchContainer.setBackgroundColor(getColorByName("kf5_user_search_bg"));
			int padding = getResources().getDimensionPixelSize(getStyleByName("kf5_dimen_8dp"));
			searchContainer.setPadding(padding, padding, padding, padding);
			View searchView = getLayoutInflater().inflate(getMenuByName("kf5_help_center_search_layout"), null, false);
			searchContainer.addView(searchView);
			reminderLayout = (LinearLayout) findViewByName("kf5_serch_reminder_layout");
			reminderLayout.setOnClickListener(this);
			searchContentLayout = (RelativeLayout) findViewByName("kf5_search_layout_content");
			searchEditText = (EditText) findViewByName("kf5_search_content_edittext");
			searchEditText.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// The key action is not checked, so both the down and the up event of ENTER
					// reach this listener; clearing the field at the end makes the second event
					// find empty text and skip a repeat search. Input of only spaces fails the
					// trimmed check.
					if (keyCode == KeyEvent.KEYCODE_ENTER && !TextUtils.isEmpty(searchEditText.getText()) && !TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
						Utils.hideSoftInput(activity, searchEditText);
						String keyword = searchEditText.getText().toString().trim();
						reminderLayout.setVisibility(View.VISIBLE);
						searchContentLayout.setVisibility(View.GONE);
						searchKeyword(keyword);
						searchEditText.setText("");
					}
					// Returning false lets the EditText handle the key as well.
					return false;
				}
			});
			deleteImage = (ImageView) findViewByName("kf5_img_delete_content");
			deleteImage.setOnClickListener(this);
		}

		listView = (RefreshListView) findViewByName("kf5_help_center_listview");
        listView.setOnScrollState(this);
        listView.setOnScrollChange(this);
		// TextUtils.equals with null is true only for a null extra, so any title extra, even an
		// empty one, wins over the config title and the default.
		if (!TextUtils.equals(getIntent().getStringExtra("title"), null)) {
			setTitleText(getIntent().getStringExtra("title"));
		} else {
			if(null != uiConfig2 && !TextUtils.isEmpty(uiConfig2.getTitleText())){
				setTitleText(uiConfig2.getTitleText());
			}else {
				setTitleText("文档分类");
			}
		}
	}

	private void searchKeyword(String keyword) {
		listView.setRefresh(false);
		// Resetting pageNo to 1 makes the search reply replace the current rows instead of being
		// appended.
		pageNo = 1;
		presenter.searchDocument(true, "", keyword);
	}
	
	private void loadList(boolean showDialog){
		// An id extra that is non-empty requests that category's rows; a missing or empty id
		// requests the whole help center, 100 rows per page.
		if (!TextUtils.isEmpty(getIntent().getStringExtra("id"))) {
			presenter.getHelpCenterListById(showDialog, "", getIntent().getStringExtra("id"), pageNo,  100);
		} else {
			presenter.getHelpCenterList(showDialog, "", pageNo,  100);
		}
	}
	
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		// The right button runs the host callback when one is configured and otherwise opens
		// LookFeedBackActivity.
		if (v == rightTextView) {
			// 右上角按钮点击事件
			Intent intent = new Intent();
			if(null != uiConfig2){
				HelpCenterTopRightBtnCallBack callBack = uiConfig2.getHelpCenterTopRightBtnCallBack();
				if(null != callBack){
					callBack.onTopRightBtnClick(activity);
				}else {
					intent.setClass(activity,LookFeedBackActivity.class);
					startActivity(intent);
				}
			}else {
				intent.setClass(activity,LookFeedBackActivity.class);
				startActivity(intent);
			}
		} else if (v == reminderLayout) {
			reminderLayout.setVisibility(View.GONE);
			searchContentLayout.setVisibility(View.VISIBLE);
			searchEditText.requestFocus();
			Utils.showSoftInput(activity, searchEditText);
		} else if (v == deleteImage) {
			searchEditText.setText("");
		}
	}
	
	private class ItemClick implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Position 0 is the header and adapter.getCount() + 1 the footer, so data rows are
			// shifted by one: position 1 maps to item 0.
			if (position == 0 || position == (adapter.getCount() + 1)) {
				return;
			}
			Intent intent = new Intent();
			HelpCenterItem item = adapter.getItem(position - 1);
			intent.putExtra("id", item.getKey());
			intent.putExtra("title", item.getValue());
			// After a document-list reply a row opens the detail screen; after a category-list
			// reply it opens the child list, passing the item's key as id and its value as title.
			if (!isDetailMode) {
				intent.setClass(activity, HelpCenterTypeChildActivity.class);
			} else {
				intent.setClass(activity, HelpCenterTypeDetailsActivity.class);
			}
			startActivity(intent);
		}

	}

	@Override
	public void onLoadDocumentList(int state, String message,int nextPageNo, List<HelpCenterItem> newItems) {
	    if (state == 0) {
	        isDetailMode = true;
	    }
	    handleListResult(state,message,nextPageNo,newItems);
	}

	@Override
	public void onLoadCategoryList(int state, String message,int nextPageNo, List<HelpCenterItem> newItems) {
		if (state == 0) {
			isDetailMode = false;
		}
		handleListResult(state,message,nextPageNo,newItems);
	}

    @Override
    public void onRequestFailure() {
        // The failure path touches views, so it runs on the UI thread; it stops both indicators so
        // neither keeps spinning.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listView.refreshComplete();
                listView.loadMoreComplete();
                showRequestFailedToast();
            }
        });
    }

    /**
     * On state 0 the rows replace the list when pageNo is still 1 or -100 and are appended
     * otherwise, then pageNo takes nextPageNo; any other state shows message in a warning dialog.
     * Example: a first reply of 100 rows with nextPageNo 2 fills the list and sets pageNo to 2, so
     * the following reply is appended.
     */
    private void handleListResult(final int state, final String message, final int nextPageNo, final List<HelpCenterItem> newItems){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    listView.refreshComplete();
                    listView.loadMoreComplete();
                    if (state == 0) {
                        if (pageNo == 1 || pageNo == -100) {
                            items.clear();
                        }
                        items.addAll(newItems);
                        pageNo = nextPageNo;
                        adapter.notifyDataSetChanged();
                    } else {
                        showWarningDialog(message);
                    }
                } catch (Exception e){
                    //  此处直接忽略异常
                }
            }
        });
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts at page 1 without the dialog, so the reply replaces the list.
		pageNo = 1;
		loadList(false);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Hides the keyboard on every scroll state change. When scrolling stops with the footer
		// row visible, a pageNo of 1 or -100 shows the no-more footer for one second; any other
		// value shows the loading footer and requests that page.
		Utils.hideSoftInput(activity, searchEditText);
        if (lastVisibleIndex == items.size() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if(pageNo == -100 || pageNo == 1){
                listView.showNoMoreFooter();
				if (timer != null) {
					// The TimerTask runs on the timer's own thread, so hiding the footer is posted
					// back to the UI thread.
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									listView.hideFooter();
								}
							});
						}
					}, 1000);
				}
            }else{
				listView.showLoadingFooter();
				loadList(false);
			}
        }
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Subtracting 2 drops the header and footer rows: with firstVisibleItem 95 and 7 visible
        // rows the result is 100, equal to items.size() of 100 when the footer at position 101 is
        // showing.
        lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
	}
}
