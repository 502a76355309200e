/*
 * Hosts five tab pages driven by a RadioGroup. A checked button maps to a page index, which
 * TransitionHelper shows and currentPage records. That index is saved with the instance state and
 * handed back to TransitionHelper on recreation. An incoming intent can also check a tab, which
 * takes the same listener path.
 */
package com.hzy.meigayu.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.AddInCarEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.rBtn_main_tab1)
    RadioButton rBtnMainTab1;
    @BindView(R.id.rBtn_main_tab4)
    RadioButton rBtnMainTab4;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;

    public static RadioButton tab4Button;
    public int currentPage = 0;

    public TransitionHelper transitionHelper;
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    public void reserved() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must be set before initEvent runs, because checking the first tab there calls
        // selectPage, which uses this helper.
        transitionHelper = new TransitionHelper(getSupportFragmentManager(),context);
        if (savedInstanceState != null)
        {
            // Reads back the fragments the FragmentManager restored, so the saved page is the one
            // hidden on the next switch.
            transitionHelper.restoreFragments(savedInstanceState.getInt(TransitionHelper.savePageKey,0));
        }

    }

    @Override
    public void initEvent() {
        tab4Button = rBtnMainTab4;

        // The listener is attached before the first tab is checked, so that check reaches
        // onCheckedChanged and page 0 is shown.
        rgMain.setOnCheckedChangeListener(this);
        rBtnMainTab1.setChecked(true);

    }

    public void selectPage(int page) {
        transitionHelper.switchPage(page);
        currentPage = page;
    }


    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(AddInCarEvent event) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rBtn_main_tab1:
                selectPage(0);
                break;
            case R.id.rBtn_main_tab2:
                selectPage(1);
                break;
            case R.id.rBtn_main_tab3:
                selectPage(2);
                break;
            case R.id.rBtn_main_tab4:
                selectPage(3);
                break;
            case R.id.rBtn_main_tab5:
                selectPage(4);
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 6 means no tab was requested
        int button = intent.getIntExtra(Contest.keywordKey,6);
        // Only 1 and 3 are acted on. For example, 3 checks the fourth button, and the listener
        // then selects page 3. Any other value leaves the tab unchanged.
        switch (button) {
            case 1:
                rgMain.check(R.id.rBtn_main_tab1);
                break;
            case 3:
                rgMain.check(R.id.rBtn_main_tab4);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode== KeyEvent.KEYCODE_BACK) {
            // Back sends the whole task to the background instead of finishing, so this activity
            // and its fragments stay alive.
            moveTaskToBack(false);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TransitionHelper.savePageKey, currentPage);
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still holds this instance's button, so a newer
        // MainActivity that already set it keeps its value.
        if (tab4Button == rBtnMainTab4) {
            tab4Button = null;
        }
        super.onDestroy();
    }
}
