/*
 * Lets the user edit their nickname and returns it to the calling screen. initEvent fills the
 * field from the intent's Contest.nickNameKey extra, opens the keyboard and creates the presenter.
 * The toolbar's right-hand save text trims the input and, if it is not empty, sends it through
 * PersonalInfoPersent.saveInfo. The presenter reports back through the PersonalInfoView callbacks:
 * onEditSucceed hands the name back and finishes, and onEditError shows the message. The nickName
 * field carries the trimmed text from the click to onEditSucceed.
 */
package com.hzy.meigayu.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.PersonInfo;
import com.hzy.meigayu.main.member.other.personalinfo.PersonalInfoContract;
import com.hzy.meigayu.main.member.other.personalinfo.PersonalInfoPersent;
import com.hzy.meigayu.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

/**
* @类说明: 修改昵称页面
*/

public class ChangeNickNameActivity extends BaseActivity implements PersonalInfoContract.PersonalInfoView{

    @BindView(R.id.edt_change_name_new_name)
    EditText mEdtChangeNameNewName;

    private PersonalInfoPersent personalInfoPresenter;
    private String nickName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick_name;
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.personal_account_change_name));
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(getString(R.string.change_passwd_save));
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming first means input made only of spaces counts as empty and triggers the
                // toast instead of a save.
                nickName = mEdtChangeNameNewName.getText().toString().trim();
                if (!TextUtils.isEmpty(nickName)) {
                    submitNickName();
                } else {
                    showToast(getString(R.string.personal_account_change_name_empty));
                }
            }
        });
    }

    @Override
    public void initEvent() {
        mEdtChangeNameNewName.setFocusableInTouchMode(true);
        mEdtChangeNameNewName.requestFocus();
        personalInfoPresenter = new PersonalInfoPersent(this,this);
        // This local shadows the nickName field, so the prefilled value is only shown in the
        // field; the field is set from the input text on click.
        String nickName = getIntent().getStringExtra(Contest.nickNameKey);
        if (!TextUtils.isEmpty(nickName)){
            mEdtChangeNameNewName.setText(nickName);
            // The cursor is moved to the end of the prefilled name so typing appends rather than
            // inserts at the start.
            mEdtChangeNameNewName.setSelection(mEdtChangeNameNewName.length());
        }
        InputUtils.showSoftInput(mEdtChangeNameNewName,context);
    }

    private void submitNickName(){
        Map<String,String> map = new HashMap<>();
        map.put(Contest.nickNameKey,nickName);
        personalInfoPresenter.saveInfo(map,null);
    }

    @Override
    public void showPersonInfo(PersonInfo personInfo) {
        //不需要
    }

    @Override
    public void onEditSucceed(BaseInfo baseInfo) {
        // The submitted name goes back under the same key that was used for the prefill extra.
        Intent intent = new Intent();
        intent.putExtra(Contest.nickNameKey,nickName);
        // The result code is Contest.nickNameResultCode rather than RESULT_OK, so the caller must
        // check for that value to read the new name.
        setResult(Contest.nickNameResultCode,intent);
        finish();
    }

    @Override
    public void onEditError(String error) {
        showToast(error);
    }

    @Override
    public void onLoadError(String error) {
        //不需要
    }
}
