/*
 * Shows and edits the user's profile. On init, the presenter loads the profile: a success fills
 * the rows, and a failure shows the state layout's error view, whose retry loads again. Tapping a
 * row opens another screen or an action sheet. A picked or captured avatar goes to CompressThread,
 * and each compressed path comes back through onCompressed and is uploaded with saveInfo. A
 * successful edit reloads the profile and posts LoginEvent(1). The exit button posts LoginEvent(0)
 * and finishes.
 */
package com.hzy.meigayu.main.member.other.personalinfo;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.changepasswd.ChangePasswdActivity;
import com.hzy.meigayu.changephone.ChangePhoneActivity;
import com.hzy.meigayu.checkemail.BindEmailActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.PersonInfo;
import com.hzy.meigayu.ui.activity.ChangeNickNameActivity;
import com.hzy.meigayu.ui.activity.accountcharge.paypasswd.SettingPayPasswdActivity;
import com.hzy.meigayu.util.CompressThread;
import com.hzy.stateLayout.StateLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import me.nereo.multi_image_selector.utils.FileUtils;

import org.greenrobot.eventbus.EventBus;

import zhangphil.iosdialog.widget.ActionSheetDialog;

public class PersonalInfoActivity extends BaseActivity implements
																													PersonalInfoContract.PersonalInfoView, CompressThread.OnCompressImg
																													, StateLayout.OnErrorClickListener
{
	@BindView(R.id.simple_personal_account_head)
	SimpleDraweeView mSimplePersonalAccountHead;
	@BindView(R.id.ll_personal_select_head)
	LinearLayout mLlPersonalSelectHead;
	@BindView(R.id.tv_personal_account_name)
	TextView mTvPersonalAccountName;
	@BindView(R.id.ll_personal_account_name)
	LinearLayout mLlPersonalAccountName;
	@BindView(R.id.tv_personal_account_sex)
	TextView mTvPersonalAccountSex;
	@BindView(R.id.ll_personal_account_sex)
	LinearLayout mLlPersonalAccountSex;
	@BindView(R.id.tv_personal_account_email)
	TextView mTvPersonalAccountEmail;
	@BindView(R.id.ll_personal_account_email)
	LinearLayout mLlPersonalAccountEmail;
	@BindView(R.id.ll_personal_account_passwd)
	LinearLayout mLlPersonalAccountPasswd;
	@BindView(R.id.btn_personal_exit)
	Button mBtnPersonalExit;
	@BindView(R.id.sl_personal_content)
	StateLayout mSlPersonalContent;
	@BindView(R.id.tv_personal_phone)
	TextView mTvPersonalPhone;
	@BindView(R.id.ll_personal_change_phone)
	LinearLayout mLlPersonalChangePhone;
	@BindView(R.id.ll_personal_pay_passwd)
	LinearLayout mLlPersonalPayPasswd;
	/**
	 * Created in initData; every load and save goes through it.
	 */
	private PersonalInfoPersent presenter;

	/**
	 * Created in initData and given the paths of chosen images in onActivityResult.
	 */
	private CompressThread compressThread;

	/**
	 * The list is reused for each upload and cleared so it holds just the latest compressed path.
	 */
	private List<String> selectedImages = new ArrayList<>();

	/**
	 * Set from the loaded profile or from the nickname screen's result, and sent to that screen as
	 * its starting value.
	 */
	private String nickName;
	/**
	 * Set from the loaded profile and passed to the pay password screen.
	 */
	private String phone;

	@Override
	public int getLayoutId()
	{
		return R.layout.activity_personal_info;
	}

	@Override
	public void initTitle()
	{
		initToolbar(getString(R.string.personal_account_info));
	}

	@Override
	public void initData()
	{
		presenter = new PersonalInfoPersent(this, this);
		// Registers this activity as the retry handler, so onErrorClick runs from the error view.
		mSlPersonalContent.setErrorAction(this);
		presenter.loadPersonInfo();
		compressThread = new CompressThread(context);
	}

	@Override
	public void initEvent()
	{
	}

	@OnClick({R.id.ll_personal_select_head, R.id.ll_personal_account_name
						, R.id.ll_personal_account_sex, R.id.ll_personal_change_phone, R.id.ll_personal_account_email
						, R.id.ll_personal_account_passwd, R.id.ll_personal_pay_passwd, R.id.btn_personal_exit})
	@Override
	public void onClick(View view)
	{
		// The base activity's click handling runs before the row-specific action.
		super.onClick(view);
		switch (view.getId())
		{
			case R.id.ll_personal_select_head:
				// The same dialog method serves both avatar and sex choices; it checks the titles
				// to tell which one it is showing.
				showPickerDialog(getString(R.string.personal_account_head_text), getString(R.string.personal_account_head_text2));
				break;
			case R.id.ll_personal_account_name:
				Intent intent = new Intent(context, ChangeNickNameActivity.class);
				intent.putExtra(Contest.nickNameKey, nickName);
				startActivityForResult(intent, Contest.nickNameRequestCode);
				break;
			case R.id.ll_personal_account_sex:
				showPickerDialog(getString(R.string.personal_account_sex_male), getString(R.string.personal_account_sex_female));
				break;
			case R.id.ll_personal_change_phone:
				Intent intent2 = new Intent(context, ChangePhoneActivity.class);
				// Passes the phone text currently shown, not the phone field.
				intent2.putExtra(Contest.phoneKey, mTvPersonalPhone.getText());
				startActivityForResult(intent2, Contest.changePhoneRequestCode);
				break;
			case R.id.ll_personal_account_email:
				openActivityForResult(BindEmailActivity.class, Contest.bindEmailRequestCode);
				break;
			case R.id.ll_personal_account_passwd:
				startActivity(new Intent(context, ChangePasswdActivity.class));
				break;
			case R.id.ll_personal_pay_passwd:
				Intent intent3 = new Intent(context, SettingPayPasswdActivity.class);
				intent3.putExtra(Contest.phoneKey, phone);
				startActivity(intent3);
				break;
			case R.id.btn_personal_exit:
				// LoginEvent(0) is posted before finish so listeners learn of the exit while this
				// screen is still alive.
				EventBus.getDefault().post(new LoginEvent(0));
				finish();
				break;
		}
	}

	/**
	 * The titles decide what each item does. If title equals the head text, the first item opens
	 * the camera; otherwise it saves sex "1". If secondTitle equals head text 2, the second item
	 * opens the gallery; otherwise it saves sex "2".
	 */
	private void showPickerDialog(String title, String secondTitle)
	{
		// A new map is made for each dialog and shared by both items; only the tapped item fills
		// it.
		Map<String, String> params = new HashMap<>();
		new ActionSheetDialog(context).builder()
				.setCancelable(true).setCanceledOnTouchOutside(true).addSheetItem(title, ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener()
				{
					@Override
					public void onClick(int which)
					{
						if(title.equals(getString(R.string.personal_account_head_text)))
						{
							openCamera();
						}
						else
						{
							// The label changes at once, before the server answers; onEditSucceed
							// then reloads the real values.
							mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_male));
							params.put(Contest.sexKey, "1");
							// Null photo paths tell the model to send only the form fields.
							presenter.saveInfo(params, null);
						}
					}
				}).addSheetItem(secondTitle, ActionSheetDialog.SheetItemColor.Blue,
				new ActionSheetDialog.OnSheetItemClickListener()
				{
					@Override
					public void onClick(int which)
					{
						if(secondTitle.equals(getString(R.string.personal_account_head_text2)))
						{
							openImageSelector();
						}
						else
						{
							mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_female));
							params.put(Contest.sexKey, "2");
							presenter.saveInfo(params, null);
						}
					}
				}).show();
	}

	@Override
	public void onErrorClick()
	{
		presenter.loadPersonInfo();
	}

	private void openActivityForResult(Class cls, int requestCode)
	{
		startActivityForResult(new Intent(context, cls), requestCode);
	}

	private File cameraFile;

	private void openCamera()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Ensure that there's a camera activity to handle the intent
		if(intent.resolveActivity(context.getPackageManager()) != null)
		{
			// Create the File where the photo should go
			try
			{
				// If creation fails, cameraFile keeps its old value, which is then checked for
				// existence below.
				cameraFile = FileUtils.createTmpFile(context);
			}
			catch(IOException ex)
			{
				// Error occurred while creating the File
				ex.printStackTrace();
			}
			// Continue only if the File was successfully created
			if(cameraFile != null && cameraFile.exists())
			{
				intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
				// The literal 100 must match the camera branch in onActivityResult.
				startActivityForResult(intent, 100);
			}
			else
			{
				Toast.makeText(context, "图片错误", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(context, R.string.msg_no_camera, Toast.LENGTH_SHORT).show();
		}
	}

	private void openImageSelector()
	{
		// The selector is asked to offer the camera and to use select mode 0; its result comes
		// back under headImageRequestCode.
		Intent intent = new Intent(PersonalInfoActivity.this, MultiImageSelectorActivity.class);
		// whether show camera
		intent.putExtra("show_camera", true);
		// select mode
		intent.putExtra("select_count_mode", 0);
		startActivityForResult(intent, Contest.headImageRequestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == Contest.headImageRequestCode)
		{
			if(resultCode == RESULT_OK)
			{
				try
				{
					// The chosen paths arrive under "select_result". Any exception, including one
					// from missing data, is printed and the upload is skipped.
					compressThread.setImagePaths(data.getStringArrayListExtra("select_result"));
					compressThread.compressImages();
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		else if(requestCode == 100)
		{
			if(resultCode == RESULT_OK)
			{
				// The photo is written to cameraFile, so the file is checked again before its path
				// is compressed.
				if(cameraFile != null && cameraFile.exists())
				{
					try
					{
						ArrayList<String> paths = new ArrayList<>();
						paths.add(cameraFile.getAbsolutePath());
						compressThread.setImagePaths(paths);
						compressThread.compressImages();
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
				}
			}
		}
		else if(requestCode == Contest.nickNameRequestCode)
		{
			// The nickname screen reports success with its own result code, not RESULT_OK.
			if(resultCode == Contest.nickNameResultCode)
			{
				String newNickName = data.getStringExtra(Contest.nickNameKey);
				mTvPersonalAccountName.setText(newNickName);
				nickName = newNickName;
				// LoginEvent(1) tells other listeners that the profile changed.
				EventBus.getDefault().post(new LoginEvent(1));
			}
		}
		else if(requestCode == Contest.bindEmailRequestCode)//绑定邮箱请求
		{
			if(resultCode == Contest.bindEmailResultCode)
			{
			}
		}
		else if(requestCode == Contest.changePhoneRequestCode)
		{
			if(resultCode == Contest.changePhoneResultCode)
			{
			}
		}
	}

	@Override
	public void onEditSucceed(BaseInfo baseInfo)
	{
		// After a save the profile is loaded again, so every row shows what the server stored.
		presenter.loadPersonInfo();
		EventBus.getDefault().post(new LoginEvent(1));
	}

	@Override
	public void onEditError(String msg)
	{
		showToast(msg);
	}

	@Override
	public void showPersonInfo(PersonInfo personInfo)
	{
		// Switches from any error view back to the content before the rows are filled.
		mSlPersonalContent.showContentView();
		PersonInfo.DetailEntity detail = personInfo.getDetail();

		nickName = detail.getNickname();
		mTvPersonalAccountName.setText(nickName);

		String headUrl = detail.getFace();
		// An empty face URL leaves the current avatar untouched.
		if(!TextUtils.isEmpty(headUrl))
		{
			AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
					.setUri(Uri.parse(headUrl))//图片链接地址
					.setAutoPlayAnimations(true)
					.build();
			mSimplePersonalAccountHead.setController(draweeController);
		}

		// Sex 1 shows male and 2 shows female; any other value leaves the label as it was.
		switch (detail.getSex())
		{
			case 1:
				mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_male));
				break;
			case 2:
				mTvPersonalAccountSex.setText(getString(R.string.personal_account_sex_female));
				break;
		}

		phone = detail.getTel();
		mTvPersonalPhone.setText(detail.getTel());

		String email = detail.getEmail();
		// An empty email keeps whatever text the row already shows.
		if(!TextUtils.isEmpty(email))
		{
			mTvPersonalAccountEmail.setText(email);
		}
	}

	@Override
	public void onLoadError(String msg)
	{
		mSlPersonalContent.showErrorView();
	}

	@Override
	public void onCompressed(boolean isFinish, String imgPath)
	{
		// Only calls with isFinish false are handled; a call with true does nothing here.
		if(!isFinish)
		{
			// The local compressed file is shown at once, before the upload finishes.
			mSimplePersonalAccountHead.setImageURI(Uri.fromFile(new File(imgPath)));
			selectedImages.clear();
			selectedImages.add(imgPath);
			presenter.saveInfo(null, selectedImages);
		}
	}
}
