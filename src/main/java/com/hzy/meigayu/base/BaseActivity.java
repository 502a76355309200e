/*
 * Base class for the app's screens. onCreate fixes the window, registers with EventBus and
 * ActivityControl, inflates and binds the layout, and then calls the subclass hooks in a fixed
 * order; onDestroy undoes each registration. It also supplies shared helpers: a common toolbar, a
 * single progress dialog, a reused toast, and alert dialogs that report clicks through overridable
 * hooks. For social sharing, showShareDialog stores the url, image and text, and onShare later
 * hands them to the Umeng ShareAction. Umeng analytics sessions are opened in onResume and closed
 * in onPause.
 */
package com.hzy.meigayu.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hzy.meigayu.R;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.productdetail.ShareDialogFragment;
import com.hzy.meigayu.util.SystemBarTintManager;
import com.hzy.meigayu.view.UIAlertView;
import com.lzy.okhttputils.OkHttpUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.utils.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener
        , ShareDialogFragment.ShareCallBack {

    protected Context context;
    /**
     * Set by showShareDialog and read by onShare when the user picks a target, so they always hold
     * the values from the latest call.
     */
    protected String shareUrl, shareImageUrl, shareText;
    /**
     * Only one progress dialog is shown at a time, because showProgressDialog dismisses the
     * previous one before replacing this reference.
     */
    protected Dialog progressDialog;
    protected boolean defaultVisible = true;
    protected int defaultState = 0;
    protected int defaultMode = 1;
    protected SystemBarTintManager systemBarTintManager;
    protected TextView rightTextView;
    public View toolbarView;
    public ImageView backButton, deleteButton, menuButton;
    public TextView titleView;
    /**
     * Reused by showToast so that repeated messages replace the visible text instead of queuing
     * separate toasts.
     */
    private Toast toast;
    /**
     * Created by the first showShareDialog call and kept for the activity's lifetime; onDestroy
     * releases it.
     */
    private ShareDialogFragment shareDialog;
    /**
     * Reports the share outcome in a short toast; it reads context, which onCreate sets before any
     * share can start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(context, " 分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(context, " 分享失败", Toast.LENGTH_SHORT).show();
            if (t != null) {
                com.umeng.socialize.utils.Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(context, " 分享取消", Toast.LENGTH_SHORT).show();
        }
    };

    public abstract int getLayoutId();

    /**
     * Runs before setContentView, so no views exist yet.
     */
    protected void preInit() {
    }

    public void initView() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initTitle() {
    }

    public void initData() {
    }

    public abstract void initEvent();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // EventBus throws if the same object registers twice, so the call is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setupWindow(this);
        preInit();
        // ButterKnife.bind must follow setContentView, because it looks up views in the layout
        // that was just inflated.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData(savedInstanceState);
        initTitle();
        initView();
        initData();
        initEvent();
        // Runs after every init hook, so the LoginEvent is posted only once the screen is fully
        // set up.
        handleLoginIntent(getIntent());
    }

    /**
     * 设置屏幕
     */
    private void setupWindow(Activity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Every activity built on this class is tracked here; onDestroy removes it again.
        ActivityControl.add(activity);
    }

    protected void finishAllActivities() {
        ActivityControl.finishAll();
    }

    @Subscribe
    public void onEventMainThread(BaseEvent event) {

    }

    /**
     * 设置ToolBar
     */
    public void initToolbar(String title) {
        // The layout must contain the back button, because its listener is set unconditionally;
        // titleView is used only when the title is non-empty.
        toolbarView = findViewById(R.id.toolbar_common);
        backButton = (ImageView) findViewById(R.id.iv_toolbar_common_back);
        deleteButton = (ImageView) findViewById(R.id.iv_toolbar_common_delete);
        menuButton = (ImageView) findViewById(R.id.iv_toolbar_common_menu);
        titleView = (TextView) findViewById(R.id.tv_toolbar_common_title);
        rightTextView = (TextView) findViewById(R.id.tv_toolbar_right_text);
        // A null or empty title leaves the layout's own title text in place.
        if (!TextUtils.isEmpty(title))
            titleView.setText(title);
        backButton.setOnClickListener(this);
    }

    public void setTitleName(String title) {
        initToolbar(title);
    }

    @Override
    public void onClick(View view) {
        // Subclasses that override onClick should pass unhandled ids to super so the toolbar back
        // button keeps working.
        switch (view.getId()) {
            case R.id.iv_toolbar_common_back:
                onBackPressed();
                break;

            default:
                break;
        }
    }

    /**
     * 显示分享界面
     */
    protected void showShareDialog(String url, String img, String text) {
        // Created lazily on the first call; later calls reuse the same fragment and its callback.
        if (shareDialog == null) {
            shareDialog = new ShareDialogFragment();
            shareDialog.setShareCallBack(this);
        }
        this.shareUrl = url;
        this.shareImageUrl = img;
        this.shareText = text;
        shareDialog.show(getSupportFragmentManager(), "share");
    }

    @Override
    public void onShare(int viewId) {
        switch (viewId) {
            case R.id.ll_share_friend:  //朋友圈
                share2(SHARE_MEDIA.WEIXIN_CIRCLE, shareUrl, shareImageUrl, shareText);
                break;
            case R.id.ll_share_wechat: //微信
                share2(SHARE_MEDIA.WEIXIN, shareUrl, shareImageUrl, shareText);
                break;
            case R.id.ll_share_weibo: //微博
                share2(SHARE_MEDIA.SINA, shareUrl, shareImageUrl, shareText);
                break;
            case R.id.ll_share_qq: //QQ
                share2(SHARE_MEDIA.QQ, shareUrl, shareImageUrl, shareText);
                break;
            case R.id.ll_share_qqzone: //QQ空间
                share2(SHARE_MEDIA.QZONE, shareUrl, shareImageUrl, shareText);
                break;
            // Copy skips Umeng entirely and puts only the stored url on the clipboard.
            case R.id.ll_share_copy:
                copyToClipboard(shareUrl);
                break;
            default:
                break;
        }
    }

    private void share2(SHARE_MEDIA media, String shareUrl, String img, String text) {
        // Wraps the img argument as given; the title is fixed, and shareListener reports the
        // result.
        UMImage image = new UMImage(this, img);
        new ShareAction(this)
                .setPlatform(media)
                .withTitle("ExampleMart")
                .withText(text)
                .withMedia(image)
                .withTargetUrl(shareUrl)
                .setCallback(shareListener)
                .share();

    }

    /**
     * 复制链接到剪贴板
     *
     * @param url
     */
    protected void copyToClipboard(String url) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setText(url);
        showToast("成功复制到粘贴板");

    }

    protected void handleLoginIntent(Intent intent) {
        // Any non-null value under Contest.LOGIN_EXTRA, even an empty string, posts LoginEvent(1).
        if (intent.getStringExtra(Contest.LOGIN_EXTRA) != null) {
            EventBus.getDefault().post(new LoginEvent(1));
        }
    }

    /**
     * 显示正在加载中
     */
    protected void showProgressDialog(String message) {
        // Dismisses any earlier dialog first, so two progress dialogs never stay on screen
        // together.
        dismissProgressDialog();
        progressDialog = new Dialog(context, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.common_progressdialog_view3);
        // Back does not close this dialog, so callers must call dismissProgressDialog; onDestroy
        // also calls it as a fallback.
        progressDialog.setCancelable(false);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvMsg = (TextView) progressDialog.findViewById(R.id.id_tv_loadingmsg);
        tvMsg.setText(message);
        progressDialog.show();
    }

    /**
     * 显示正在加载
     */
    protected void showLoadingDialog() {
        showProgressDialog("正在加载");
    }

    /**
     * 隐藏正在加载中
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void showToast(String message) {
        if (toast == null) {
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityControl.remove(this);
        // Cancels only the OkHttp requests tagged with this activity, so a request must use the
        // activity as its tag to be stopped here.
        OkHttpUtils.getInstance().cancelTag(this);
        dismissProgressDialog();
        if (shareDialog != null) {
            shareDialog.release();
        }
    }

    protected View getEmptyView(RecyclerView recyclerView, String emptyText) {
        // The RecyclerView's parent supplies the layout params, but attachToRoot is false, so the
        // caller decides where the view is attached.
        View emptyView = getLayoutInflater().inflate(R.layout.common_empty_view, ((ViewGroup) recyclerView.getParent()), false);
        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.tv_common_empty_text);
        emptyTextView.setText(emptyText);
        return emptyView;
    }

    /**
     * Each button first runs its overridable hook and then closes the dialog: the left button
     * calls onCancelClick and the right one calls onConfirmClick.
     */
    protected void showAlertDialog(String title , String message,String left,String right) {
        final UIAlertView alertView = new UIAlertView(context,title,message,left,right);
        alertView.setClickListener(new UIAlertView.ClickListenerInterface() {
            @Override
            public void onCancel() {
                onCancelClick();
                alertView.dismiss();
            }

            @Override
            public void onConfirm() {
                onConfirmClick();
                alertView.dismiss();
            }
        });
        alertView.show();
    }

    protected void showConfirmDialog(String message){
        showAlertDialog("提示",message,"取消","确定");
    }
    protected void showOkDialog(String message){
        showAlertDialog("",message,"","确定");
    }

    /**
     * Shared by every alert this activity shows, so a subclass that shows more than one must track
     * which alert is open.
     */
    protected void onCancelClick(){

    }

    protected void onConfirmClick(){

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Umeng session tracking needs onPause and onResume paired in every activity; placing the
        // calls here covers all subclasses.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

}
