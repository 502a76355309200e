/*
 * Shows the help-center documents under the id extra, or the whole list without one, paged 100
 * rows at a time through HelpCenterTypeChildPresenter, with a search bar above the list.
 * onPageReady builds the views, then initData attaches the adapter and loads the first page.
 * Replies arrive in onLoadDocumentList or onRequestFailure and are moved to the UI thread. The
 * pageNo field carries the next page from the reply handler to the scroll handler. Every tapped
 * row opens HelpCenterTypeDetailsActivity.
 */
package com.valvavia.cyvelix;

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
import com.cyvelix.internet.presenter.contact.HelpCenterTypeChildContact;
import com.cyvelix.internet.presenter.response.HelpCenterTypeChildResponseAPI;
import com.cyvelix.internet.request.HelpCenterTypeChildPresenter;
import com.cyvelix.model.HelpCenterItem;
import com.cyvelix.utils.Utils;
import com.cyvelix.view.RefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HelpCenterTypeChildActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, onScrollChange, onScrollState
		,HelpCenterTypeChildResponseAPI,RefreshListView.OnRefreshListener {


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
    private List<HelpCenterItem> items = new ArrayList<HelpCenterItem>();
    private HelpCenterTypeChildPresenter presenter;
	/**
	 * Page sent with the next request. The values 1 and -100 make onLoadDocumentList replace the
	 * list instead of appending, and make the scroll handler show the no-more footer instead of
	 * loading.
	 */
	private int pageNo = 1;
	/**
	 * Delays hiding the no-more footer; onDestroy cancels it and sets it to null, so no task is
	 * scheduled afterwards.
	 */
	private Timer timer;
	private HelpCenterActivityUIConfig uiConfig3;

	@Override
	protected void initData() {
		// listView is assigned only in initViews3, so onPageReady must already have run before
		// initFooter is called here.
		super.initData();
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		uiConfig3 = CYVELIXActivityUIManager.getHelpCenterActivityUIConfig();
		presenter = new HelpCenterTypeChildContact(this, this);
		if(null != uiConfig3){
			addSearchCallBack = uiConfig3.getHelpCenterAddSearchViewCallBack();
		}
		applyUiConfig();
		timer = new Timer();
		adapter = new HelpCenterAdapter(items,activity,uiConfig3);
		listView.initFooter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnRefreshListener(this);
		loadList(true);
	}

	@Override
	protected void onPageReady() {
		initViews3();
	}
	
	@Override
	protected String getLayoutName() {
		return "kf5_activity_help_center";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(null != timer){
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * Hides the title when configured, then either shows a non-empty configured right text or
	 * hides the right button; a visible button with empty text keeps its label. Exceptions are
	 * printed and ignored.
	 */
	private void applyUiConfig() {
		try {
			//文档列表界面
            if(null != uiConfig3){
				//标题
                if(!uiConfig3.isTitleVisible()){
                    hideTitle();
                }
                //隐藏右上角的意见反馈按钮
                if (uiConfig3.isRightTextVisible()){
					if(!TextUtils.isEmpty(uiConfig3.getRightText())){
						setRightText(uiConfig3.getRightText());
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
	 * A configured search callback supplies the search view and its EditText and reports searches
	 * through onSearch; otherwise the built-in layout toggles between a reminder strip and an
	 * input row. In the callback case reminderLayout, searchContentLayout and deleteImage stay
	 * null.
	 */
	private void initViews3() {
		//添加搜索框
		searchContainer = (RelativeLayout) findViewByName("kf5_search_layout_container");
		searchContainer.removeAllViews();
		if(null != addSearchCallBack){
			addSearchCallBack.addSearchView(activity, new AddSearchViewCallBack() {
				@Override
				public void onSearchViewCreated(View searchView,EditText searchEditText) {
					searchContainer.addView(searchView);
                    HelpCenterTypeChildActivity.this.searchEditText = searchEditText;
				}

				@Override
				public void onSearch(String keyword) {
					// pageNo is reset here rather than in searchKeyword, so the search reply
					// replaces the list.
					pageNo = 1;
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
					// The key action is not checked, so ENTER down and up both arrive here;
					// clearing the field afterwards makes the second event see empty text and skip
					// a repeat search. Space-only input fails the trimmed check.
					if (keyCode == KeyEvent.KEYCODE_ENTER && !TextUtils.isEmpty(searchEditText.getText()) && !TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
						Utils.hideSoftInput(activity, searchEditText);
						String keyword = searchEditText.getText().toString().trim();
						reminderLayout.setVisibility(View.VISIBLE);
						searchContentLayout.setVisibility(View.GONE);
						pageNo = 1;
						searchKeyword(keyword);
						searchEditText.setText("");
					}
					return false;
				}
			});
			deleteImage = (ImageView) findViewByName("kf5_img_delete_content");
			deleteImage.setOnClickListener(this);
		}

		listView = (RefreshListView) findViewByName("kf5_help_center_listview");
        listView.setOnScrollChange(this);
        listView.setOnScrollState(this);

		// TextUtils.equals with null is true only for a null extra, so any title extra, even
		// empty, wins over the config title and the default.
		if (!TextUtils.equals(getIntent().getStringExtra("title"), null)) {
			setTitleText(getIntent().getStringExtra("title"));
		} else {
			if(null != uiConfig3 && !TextUtils.isEmpty(uiConfig3.getTitleText())){
				setTitleText(uiConfig3.getTitleText());
			}else {
				setTitleText("文档列表");
			}
		}
	}

	/**
	 * Leaves pageNo alone; both search paths set it to 1 before calling.
	 */
	private void searchKeyword(String keyword) {
		listView.setRefresh(false);
		presenter.searchDocument(true, "", keyword);
	}
	
	private void loadList(boolean isShowDialog){
		// Only a null id falls back to the whole list; an empty id is still sent to
		// getHelpCenterListById.
		if (getIntent().getStringExtra("id") != null) {
			presenter.getHelpCenterListById(isShowDialog,"",getIntent().getStringExtra("id"), pageNo, 100);
		} else {
			presenter.getHelpCenterList(isShowDialog,"", pageNo, 100);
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
			if(null != uiConfig3){
				HelpCenterTopRightBtnCallBack callBack = uiConfig3.getHelpCenterTopRightBtnCallBack();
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
		}  else if (v == reminderLayout) {
			reminderLayout.setVisibility(View.GONE);
			searchContentLayout.setVisibility(View.VISIBLE);
			searchEditText.requestFocus();
			Utils.showSoftInput(activity, searchEditText);
		} else if (v == deleteImage) {
			searchEditText.setText("");
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header and adapter.getCount() + 1 the footer, so position 1 maps to
		// item 0.
		if (position == 0 || position == (adapter.getCount() + 1)) {
			return;
		}
        HelpCenterItem item = adapter.getItem(position - 1);
		Intent intent = new Intent();
		intent.putExtra("id", item.getKey());
		intent.putExtra("title", item.getValue());
		intent.setClass(activity, HelpCenterTypeDetailsActivity.class);
		startActivity(intent);
	}

	@Override
	public void onLoadDocumentList(final int state, final String message,final int nextPageNo, final List<HelpCenterItem> newItems) {
		// On state 0 the rows replace the list when pageNo is 1 or -100 and are appended
		// otherwise, then pageNo becomes nextPageNo; any other state shows message in a warning
		// dialog. Example: page 2 requested, reply with nextPageNo -100 appends its rows and the
		// next scroll to the end shows the no-more footer.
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
	public void onRequestFailure() {
		// Touches views, so it runs on the UI thread; both indicators are stopped so neither keeps
		// spinning.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listView.refreshComplete();
				listView.loadMoreComplete();
				showRequestFailedToast();
			}
		});
	}

	@Override
	public void onRefresh() {
		// Refresh restarts at page 1 without the dialog, so the reply replaces the list.
		pageNo = 1;
		loadList(false);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Hides the keyboard on every scroll state change. When scrolling stops with the footer
		// visible, a pageNo of 1 or -100 shows the no-more footer for one second; otherwise the
		// loading footer appears and that page is requested.
		Utils.hideSoftInput(activity, searchEditText);
		if (lastVisibleIndex == items.size() && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			if(pageNo == -100 || pageNo == 1){
				listView.showNoMoreFooter();
				if (timer != null) {
					// The task runs on the timer thread, so hideFooter is posted to the UI thread.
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
		// Subtracting 2 drops the header and footer: firstVisibleItem 45 with 7 visible rows gives
		// 50, matching items.size() of 50 when the footer at position 51 shows.
		lastVisibleIndex = firstVisibleItem + visibleItemCount - 2;
	}
}
