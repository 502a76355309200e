/*
 * Shows a bottom-styled, full-screen dialog of share choices. The generated binder routes every
 * share row, the exit icon and the background container to one click handler. That handler reports
 * the clicked view's id to a ShareCallBack and then dismisses the dialog. The host must register
 * the callback with setShareCallBack before any click and can drop it with release.
 */
package com.hzy.meigayu.productdetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseDialogFragment;

public class ShareDialogFragment extends BaseDialogFragment {

    @BindView(R.id.ll_share_friend)
    LinearLayout mLlShareFriend;
    @BindView(R.id.ll_share_wechat)
    LinearLayout mLlShareWechat;
    @BindView(R.id.ll_share_weibo)
    LinearLayout mLlShareWeibo;
    @BindView(R.id.ll_share_qq)
    LinearLayout mLlShareQq;
    @BindView(R.id.ll_share_qqzone)
    LinearLayout mLlShareQqzone;
    @BindView(R.id.ll_share_copy)
    LinearLayout mLlShareCopy;
    @BindView(R.id.iv_share_exit)
    ImageView mIvShareExit;
    @BindView(R.id.rl_share_dialog)
    RelativeLayout mRlShareDialog;


    /**
     * Receives the id of whichever bound view was clicked; set by the host.
     */
    private ShareCallBack shareCallBack;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initData() {
        setBottomStyle();
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    /**
     * All eight ids share this handler, so the callback must tell the options apart by id; exit
     * and background taps are also reported before the dialog closes.
     */
    @OnClick({R.id.ll_share_friend, R.id.ll_share_wechat, R.id.ll_share_weibo, R.id.ll_share_qq, R.id.ll_share_qqzone, R.id.ll_share_copy, R.id.iv_share_exit, R.id.rl_share_dialog})
    public void onClick(View view) {
        shareCallBack.onShare(view.getId());
        dismissDialog();
    }

    /**
     * id is the R.id value of the tapped view, such as the id of one share row.
     */
    public interface ShareCallBack {
        void onShare(int id);
    }

    public void setShareCallBack(ShareCallBack shareCallBack) {
        this.shareCallBack = shareCallBack;
    }

    /**
     * 宿主销毁时调用，不再持有它的回调
     */
    public void release() {
        shareCallBack = null;
    }
}
