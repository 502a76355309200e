/*
 * Base screen for this library's activities that finds its layout, views and other resources by
 * resource name through ResourceIDFinder rather than by generated ids, then styles a shared title
 * bar from an optional UI config. onCreate asks the subclass for a layout name. Only when that
 * resolves to a positive id does it apply the config, set the content, and run initViews,
 * initListeners, onPageReady and initData in that order; otherwise it only shows a toast. Loading
 * and dialog helpers hand off to config-supplied callbacks when present and otherwise build
 * ProgressDialog or ChatDialog instances lazily, reuse them, and dismiss them in onDestroy.
 */
package com.valvavia.cyvelix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvelix.config.ActivityUIConfigParamData;
import com.cyvelix.config.KF5ActivityUiConfig;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.cyvelix.config.api.DialogBtnClickCallBack;
import com.cyvelix.config.api.HttpRequestLoadingDialogCallBack;
import com.cyvelix.init.CYVELIXConfig;
import com.cyvelix.utils.ResourceIDFinder;
import com.cyvelix.view.ChatDialog;
import com.cyvelix.view.ProgressDialog;

import android.support.v4.app.FragmentActivity;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Cached in onCreate so getLayoutId and the error text in findViewByName see the same name the
     * subclass returned.
     */
    private String layoutName;

    private ImageView returnImage;

    private TextView titleView;

    /**
     * Null only when the id name resolves but no such view exists in the current layout, because
     * findViewByName throws for unknown names.
     */
    protected TextView rightTextView;

    protected static final int NO_RESULT_CODE = 0;

    /**
     * Set to this in onCreate and used as the context for every toast and dialog, so those helpers
     * must not run before onCreate.
     */
    protected Activity activity;
    /**
     * Stays null when the layout id is not positive or the manager returns null, which is why
     * every styling and dialog step checks it first.
     */
    protected KF5ActivityUiConfig uiConfig;
    private ProgressDialog progressDialog;
    private ChatDialog alertDialog;
    private ChatDialog choiceDialog;
    /**
     * When non-null, showLoading and hideLoading go through it alone and progressDialog is never
     * created.
     */
    private HttpRequestLoadingDialogCallBack loadingDialogCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the else branch below, because showToast reads this field.
        activity = this;
        layoutName = getLayoutName();
        // getLayoutId reads layoutName, so the assignment above has to come first; a non-positive
        // id is treated as a missing layout.
        if (getLayoutId() > 0) {
            uiConfig = CYVELIXActivityUIManager.e();
            if(uiConfig != null){
                loadingDialogCallBack = uiConfig.d();
                // The theme is applied before setContentView so the inflated views pick it up; a
                // value of zero or less keeps the manifest theme.
                if(uiConfig.a()>0){
                    setTheme(uiConfig.a());
                }
            }
            setContentView(getLayoutId());
            // Views are looked up before listeners, onPageReady and initData, so subclasses can
            // rely on titleView and rightTextView in those hooks.
            initViews();
            initListeners();
            onPageReady();
            initData();
        } else {
            showToast("名为：" + layoutName + "的布局文件不存在!\n亲检查您的代码");
        }
    }

    protected abstract void onPageReady();

    protected abstract String getLayoutName();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs hold the activity window, so any that were created are dismissed here; null
        // means that helper was never used.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        if (choiceDialog != null) {
            choiceDialog.dismiss();
        }

        CYVELIXConfig.INSTANCE.releaseResource();
    }

    protected void initData() {
    }

    /**
     * Each of the four lookups throws IllegalArgumentException when its id name is unknown, so any
     * layout used with this class needs those ids defined even if it skips the title bar.
     */
    private void initViews() {
        returnImage = (ImageView) findViewByName("kf5_return_img");
        if (returnImage != null) {
            returnImage.setOnClickListener(this);
            if(uiConfig != null && uiConfig.g() != 0){
                returnImage.setImageResource(uiConfig.g());
            }
        }

        RelativeLayout top_layout = (RelativeLayout) findViewByName("kf5_top_layout");
        if(top_layout != null && uiConfig != null){
            // The background is left as the layout sets it when the config returns the
            // ActivityUIConfigParamData.a value.
            if(uiConfig.l() != ActivityUIConfigParamData.a){
                top_layout.setBackgroundColor(uiConfig.l());
            }
            int height = uiConfig.k() ;
            if(height > 0){
                // New params replace the old ones entirely, so width becomes MATCH_PARENT and any
                // rules set in XML on this bar are not carried over.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
                top_layout.setLayoutParams(layoutParams);
            }
        }

        titleView = (TextView) findViewByName("kf5_title");
        if(titleView != null && uiConfig != null){
            // Color -1 and size 22 are skipped, leaving the layout's own values.
            if(uiConfig.i() != -1){
                titleView.setTextColor(uiConfig.i());
            }
            if(uiConfig.h()!=22){
                titleView.setTextSize(uiConfig.h());
            }
        }

        rightTextView = (TextView) findViewByName("kf5_right_text_view");
        if (rightTextView != null) {
            rightTextView.setOnClickListener(this);
        }
        if(rightTextView != null && uiConfig != null){
            // The color state list is applied only for a positive resource value; size 20 and
            // background 0 are skipped the same way as for the title.
            if (uiConfig.f() > 0 && getResources().getColorStateList(uiConfig.f()) != null) {
                rightTextView.setTextColor(getResources().getColorStateList(uiConfig.f()));
            }
            if(uiConfig.j()!=20){
                rightTextView.setTextSize(uiConfig.j());
            }
            if(uiConfig.b()!=0){
                rightTextView.setBackgroundResource(uiConfig.b());
            }
        }
    }

    protected void setRightEnabled(boolean enable){
        if (rightTextView != null) {
            rightTextView.setEnabled(enable);
        }
    }

    protected void setRightText(String text){
        if (rightTextView != null) {
            // Null or empty text is ignored, so this cannot clear the label; the same holds for
            // setTitleText.
            if (!TextUtils.isEmpty(text)) {
                rightTextView.setText(text);
            }
        }
    }

    protected void hideRightText(){
        if (rightTextView != null) {
            // INVISIBLE keeps the view's space in the bar, so the title does not shift.
            rightTextView.setVisibility(View.INVISIBLE);
        }
    }

    protected void hideTitle(){
        if (titleView != null) {
            titleView.setVisibility(View.INVISIBLE);
        }
    }

    protected boolean isRightEnabled(){
        return rightTextView != null && rightTextView.isEnabled();
    }

    protected void setTitleText(String text){
        if (titleView != null) {
            if (!TextUtils.isEmpty(text)) {
                titleView.setText(text);
            }
        }
    }

    protected String getTitleText(){
        // Returns an empty string instead of null when the layout has no title view.
        return titleView != null?titleView.getText().toString():"";
    }

    protected boolean isTitleShown(){
        // isShown is also false when any ancestor is hidden or the view is not attached to a
        // window.
        return titleView != null && titleView.isShown();
    }

    protected void initListeners() {
    }

    /**
     * 获取布局id
     */
    private int getLayoutId() {
        // The same lookup backs getMenuByName, so layout and menu names share one resolver.
        return ResourceIDFinder.b(layoutName);
    }

    /**
     * by名称 获取控件
     */
    protected <T extends View> T findViewByName(String key) {
        // A result of 0 means the name is unknown; the cast below is unchecked, so a wrong type
        // surfaces as ClassCastException where the caller assigns the result.
        int id = getIdByName(key);
        if (id == 0) {
            throw new IllegalArgumentException("布局" + layoutName + "中，Id名称为：" + key + "的组件不存在！\n请检查您的代码");
        }
        return (T) findViewById(id);
    }

    /**
     * 根据资源名称获取Id
     * @param key name  名称
     * @return Id
     */
    protected int getIdByName(String key) {
        return ResourceIDFinder.h(key);
    }

    /**
     * 根据名获取颜色值
     * @param key 资源名
     */
    protected int getColorByName(String key) {
        return getResources().getColor(ResourceIDFinder.f(key));
    }

    /**
     * 根据名获取style资源Id
     * @param key 样式的名
     * @return 资源Id
     */
    protected int getStyleByName(String key) {
        return ResourceIDFinder.g(key);
    }

    /**
     * 根据名获取Drawable
     */
    protected Drawable getDrawableByName(String key) {
        return getResources().getDrawable(ResourceIDFinder.a(key));
    }

    /**
     * 根据资源名称 获取数组的资源id
     * @param key name 名称
     * @return 资源id
     */
    protected int getArrayByName(String key) {
        return ResourceIDFinder.c(key);
    }

    /**
     * 根据资源名获取String值
     * @param key name 名称
     * @return 返回String值
     */
    protected String getStringByName(String key) {
        return getString(ResourceIDFinder.j(key));
    }

    /**
     * 根据资源名称获取Id
     */
    protected int getMenuByName(String key) {
        return ResourceIDFinder.b(key);
    }

    /**
     * 打开一个Activity
     */
    protected void openActivity(Class<?> activityName) {
        Intent intent = new Intent(this, activityName);
        startActivity(intent);
    }

    /**
     * 打开一个Activity，并传入参数
     */
    protected void openActivityWithExtras(Class<?> activityName, Bundle bundle) {
        Intent intent = new Intent(this, activityName);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 显示转圈提示框
     */
    protected void showLoading(String message) {
        // A callback from the config takes over completely; otherwise one ProgressDialog is
        // created on first use and reused.
        if (loadingDialogCallBack != null) {
            loadingDialogCallBack.a(activity, message);
        } else {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(activity);
            }
            // An empty message keeps whatever text the reused dialog showed last time.
            if (!TextUtils.isEmpty(message)) {
                progressDialog.a(message);
            }
            progressDialog.show();
        }
    }

    protected boolean isLoadingShowing(){
        // Reports only the built-in dialog, so it returns false whenever loadingDialogCallBack
        // handles loading.
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * 隐藏转圈提示框
     */
    protected void hideLoading() {
        if (loadingDialogCallBack != null) {
            loadingDialogCallBack.a(activity);
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 弹吐司 提示语
     * @param message 提示的内容
     */
    protected void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    protected void showRequestFailedToast() {
        Toast.makeText(activity, "请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示一个警告提示框
     * @param message 为空时，默认为：请求失败
     */
    protected void showWarningDialog(String message) {
        // Null or empty messages fall back to the fixed "请求失败" text so the dialog never shows
        // blank.
        if(!TextUtils.isEmpty(message)){
            showDialog("温馨提示", message , "确定", null);
        }else{
            showDialog("温馨提示", "请求失败", "确定", null);
        }
    }

    /**
     * 显示一个提示框
     * @param callBack 点击回调函数，可为null
     */
    protected void showDialog(String title, String message, String becertainText, final OnDialogBtnClickCallBack callBack) {
        if(uiConfig != null && uiConfig.c()!=null){
            // The config dialog gets a fixed "取消" cancel label; its a() callback maps to
            // onNegativeClick and b() to onPositiveClick.
            uiConfig.c().a(activity, title, message ,"取消", becertainText, new DialogBtnClickCallBack() {
                @Override
                public void a() {
                    if(callBack!=null){
                        callBack.onNegativeClick();
                    }
                }

                @Override
                public void b() {
                    if(callBack!=null){
                        callBack.onPositiveClick();
                    }
                }
            });
        }else{
            // The built-in path sets only a right button, so here onNegativeClick can never fire;
            // title and message are overwritten on each call to the reused dialog.
            if (alertDialog == null) {
                alertDialog = new ChatDialog(activity);
            }
            alertDialog.setTitle(title)
                    .setMessage(message)
                    .setRightButton(becertainText, new ChatDialog.onClickListener() {
                        @Override
                        public void onClick(ChatDialog dialog) {
                            dialog.dismiss();
                            if (callBack != null) {
                                callBack.onPositiveClick();
                            }
                        }
                    });
            alertDialog.show();
        }
    }

    /**
     * 显示一个选择框
     * @param title 标题
     * @param callBack 点击回调函数，可为null
     */
    public void showChoiceDialog(String title, String desc, String becertainText, String cancelText, final OnDialogBtnClickCallBack callBack) {
        if(uiConfig != null && uiConfig.c()!=null){
            uiConfig.c().a(activity, title, desc, cancelText, becertainText, new DialogBtnClickCallBack() {
                @Override
                public void a() {
                    if(callBack!=null){
                        callBack.onNegativeClick();
                    }
                }

                @Override
                public void b() {
                    if(callBack!=null){
                        callBack.onPositiveClick();
                    }
                }
            });
        }else{
            // A separate instance from alertDialog, so a warning and a choice prompt do not
            // overwrite each other's text or buttons.
            if (choiceDialog == null) {
                choiceDialog = new ChatDialog(activity);
            }
            choiceDialog.setTitle(title)
                    .setMessage(desc)
                    .setRightButton(becertainText, new ChatDialog.onClickListener() {

                        @Override
                        public void onClick(ChatDialog dialog) {
                            // The dialog is dismissed before the callback runs, so a callback may
                            // open another dialog without this one still on screen.
                            dialog.dismiss();
                            if (callBack != null) {
                                callBack.onPositiveClick();
                            }
                        }
                    })
                    .setLeftButton(cancelText, new ChatDialog.onClickListener() {
                        @Override
                        public void onClick(ChatDialog dialog) {
                            dialog.dismiss();
                            if (callBack != null) {
                                callBack.onNegativeClick();
                            }
                        }
                    });
            choiceDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back image is handled; rightTextView clicks arrive here too and do nothing, so
        // subclasses override this and should call super to keep the back button working.
        if (view == returnImage) {
            finish();
        }
    }

    /**
     * Both methods must be implemented even when only one button is shown; null may be passed
     * instead wherever these helpers accept a callback.
     */
    public interface OnDialogBtnClickCallBack {
        public void onPositiveClick();

        public void onNegativeClick();
    }
}
