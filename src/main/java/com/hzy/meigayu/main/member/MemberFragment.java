/*
 * Shows the member's profile header and order shortcuts and opens the matching screen for each
 * tap. initView creates a MemberPresenter with this fragment as its MemberView and asks it to load
 * data; showMemberInfo then fills the avatar, name, balance, card count and level, saves the phone
 * and balance through SPUtil and sets loggedIn. A LoginEvent either resets the screen to its
 * logged-out look (status 0) or reloads (status 1). Returning from the order list with matching
 * request and result codes also reloads. Every tap first passes LoginUtils.checkLogin before the
 * id switch picks a destination.
 */
package com.hzy.meigayu.main.member;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.event.LoginEvent;
import com.hzy.meigayu.info.MemberInfo;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.main.member.other.personalinfo.PersonalInfoActivity;
import com.hzy.meigayu.mineaddress.MineAdressActivity;
import com.hzy.meigayu.minecard.MineCardActivity;
import com.hzy.meigayu.minecollect.MineCollectActivity;
import com.hzy.meigayu.mineevaluate.MineEvaluateActivity;
import com.hzy.meigayu.mineorder.MineOrderActivity;
import com.hzy.meigayu.rechange.RechangeListActivity;
import com.hzy.meigayu.ui.activity.SettingActivity;
import com.hzy.meigayu.ui.activity.accountcharge.MineAccountActivity;
import com.hzy.meigayu.util.LoginUtils;
import com.hzy.meigayu.util.SPUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MemberView for MemberPresenter; the annotated fields below are filled by
 * MemberFragment$$ViewBinder, whose lookups and casts must stay in step with these types and ids.
 */
public class MemberFragment extends BaseFragment implements MemberContract.MemberView {

    @BindView(R.id.simple_member_head)
    SimpleDraweeView mSimpleMemberHead;
    @BindView(R.id.ll_member_mine_order)
    LinearLayout mLlMemberMineOrder;
    @BindView(R.id.ll_member_mine_collect)
    LinearLayout mLlMemberMineCollect;
    @BindView(R.id.ll_member_mine_card)
    LinearLayout mLlMemberMineCard;
    @BindView(R.id.ll_member_mine_evaluate)
    LinearLayout mLlMemberMineEvaluate;
    @BindView(R.id.ll_member_message)
    LinearLayout mLlMemberMessage;
    @BindView(R.id.ll_member_setting)
    LinearLayout mLlMemberSetting;
    @BindView(R.id.tv_member_nickname)
    TextView mTvMemberNickname;
    @BindView(R.id.ll_member_mine_address)
    LinearLayout mLlMemberMineAddress;
    @BindView(R.id.ll_member_pay)
    RelativeLayout mLlMemberPay;
    @BindView(R.id.ll_member_sent)
    RelativeLayout mLlMemberSent;
    @BindView(R.id.ll_member_receive)
    RelativeLayout mLlMemberReceive;
    @BindView(R.id.ll_member_evaluate)
    RelativeLayout mLlMemberEvaluate;
    @BindView(R.id.ll_member_rechange)
    RelativeLayout mLlMemberRechange;
    RadioButton radioButton;
    /**
     * Bound as a LinearLayout even though the name suggests a group; the binder's cast depends on
     * this declared type.
     */
    @BindView(R.id.rgp_member_widget)
    LinearLayout mRgpMemberWidget;
    @BindView(R.id.ll_member_personal_info)
    LinearLayout mLlMemberPersonalInfo;
    @BindView(R.id.tv_member_head_money)
    TextView mTvMemberHeadMoney;
    @BindView(R.id.tv_member_head_mine_card_count)
    TextView mTvMemberHeadMineCardCount;
    @BindView(R.id.ll_member_headr_mine_card)
    LinearLayout mLlMemberHeadrMineCard;
    @BindView(R.id.ll_member_mine_acccount)
    LinearLayout mLlMemberMineAcccount;
    @BindView(R.id.ll_fragment_home_head)
    LinearLayout mLlFragmentHomeHead;
    @BindView(R.id.tv_member_level)
    TextView mTvMemberLevel;
    @BindView(R.id.textView2)
    TextView mTextView2;
    @BindView(R.id.tv_no_pay_count)
    TextView mTvNoPayCount;
    @BindView(R.id.tv_wait_sent_count)
    TextView mTvWaitSentCount;
    @BindView(R.id.tv_reciver_count)
    TextView mTvReciverCount;
    @BindView(R.id.tv_wait_evaulte_count)
    TextView mTvWaitEvaulteCount;

    /**
     * Created in initView; onMessage and onActivityResult both call loadData on it, so it must
     * exist before either runs.
     */
    private MemberPresenter memberPresenter;
    /**
     * Holds the last advance shown, 0.0 until the first showMemberInfo, and is handed to
     * MineAccountActivity.
     */
    private double balance;
    /**
     * Starts false and becomes true in showMemberInfo; startTargetActivity reads it to decide on
     * the login-state extra.
     */
    private boolean loggedIn = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }

    @Override
    public void initView() {


        // activity is the host activity held by BaseFragment, passed along with this fragment as
        // the view.
        memberPresenter = new MemberPresenter(this, activity);
        memberPresenter.loadData();
    }

    @Override
    public void showMemberInfo(MemberInfo memberInfo) {
        // Every value on the header comes from this detail entry.
        MemberInfo.DetailEntity detail = memberInfo.getDetail();
        String face = detail.getFace();
        // The uname doubles as the phone value: it is saved under phoneKey and shown as the name
        // when there is no nickname.
        String phone = detail.getUname();

        // An empty or null face leaves the avatar as it is, so a logged-out placeholder stays
        // until a real URI arrives.
        if (!TextUtils.isEmpty(face)) {
            Uri uri = Uri.parse(face);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri).setAutoPlayAnimations(true)
                    .build();
            mSimpleMemberHead.setController(controller);
        }
        String nickname = detail.getNickname();
        // Example: nickname "" falls to the else branch and shows the uname instead.
        if (!TextUtils.isEmpty(nickname)) {
            mTvMemberNickname.setText(nickname);
        } else {
            mTvMemberNickname.setText(phone);
        }
        SPUtil.putValue(activity, Contest.phoneKey, phone);
        double advance = detail.getAdvance();
        // Concatenation uses double's string form, so an advance of 100 shows "100.0￥" and 12.5
        // shows "12.5￥".
        mTvMemberHeadMoney.setText(advance + "￥");
        // The same advance value is saved under cardSumKey and also kept in balance below.
        SPUtil.putValue(activity, Contest.cardSumKey, advance);

        // Appending "" turns the count into text, since setText needs a CharSequence here.
        mTvMemberHeadMineCardCount.setText(detail.getBonus_count() + "");

        balance = advance;

        String mType = getMemberTypeName(detail.getMember_type());
        // Made visible again because showLoggedOut hides this view with GONE.
        mTvMemberLevel.setVisibility(View.VISIBLE);
        mTvMemberLevel.setText(mType);
        loggedIn = true;
        setCountsVisible(true);
    }

    /**
     * Maps 0, 1 and 2 to fixed labels; any other type returns "", so the level view is visible but
     * blank.
     */
    private String getMemberTypeName(int type) {
        String name = "";
        switch (type) {
            case 0:
                name = "普通会员";
                break;
            case 1:
                name = "公司团购";
                break;
            case 2:
                name = "批发";
                break;
        }
        return name;
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    //接受事件
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onMessage(LoginEvent event) {
        // POSTING runs this on whichever thread posted the event. Status 0 resets the screen, 1
        // reloads through the presenter, and any other status is ignored.
        switch (event.getLoginStatus()) {
            case 0:
                showLoggedOut();
                break;
            case 1:
                memberPresenter.loadData();
                break;
        }
    }

    private void showLoggedOut() {
        // Puts back a built-in placeholder image by resource URI, replacing whatever controller
        // showMemberInfo set.
        Uri memberUri = Uri.parse("res://com.hzy.meigayu/2130903087");
        mSimpleMemberHead.setImageURI(memberUri);
        mTvMemberNickname.setText(getString(R.string.member_login));
        // "-" replaces the amounts so no earlier member's balance or card count stays on screen.
        mTvMemberHeadMoney.setText("-");
        mTvMemberHeadMineCardCount.setText("-");
        // GONE collapses the level label entirely, while the order counts below only turn
        // INVISIBLE.
        mTvMemberLevel.setVisibility(View.GONE);
        setCountsVisible(false);
        // The cookie key is written after clearAll, so it exists again afterwards instead of being
        // absent.
        SPUtil.clearAll(activity);
        SPUtil.putValue(activity, Contest.cookieKey, "");
        ((MainActivity) activity).reserved();
    }

    //设置订单数量的显示
    private void setCountsVisible(boolean visible) {
         // INVISIBLE rather than GONE keeps each badge's space, so the order row does not shift
         // when counts are hidden.
         mTvReciverCount.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
         mTvNoPayCount.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
         mTvWaitEvaulteCount.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
         mTvWaitSentCount.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * These sixteen ids match the views the binder attaches listeners to; an id listed here
     * without a bound listener would never reach this method.
     */
    @OnClick({R.id.simple_member_head, R.id.ll_member_mine_acccount, R.id.ll_member_headr_mine_card, R.id.ll_member_mine_order, R.id.ll_member_pay, R.id.ll_member_sent, R.id.ll_member_receive, R.id.ll_member_evaluate, R.id.ll_member_rechange, R.id.ll_member_personal_info, R.id.ll_member_mine_collect, R.id.ll_member_mine_card, R.id.ll_member_mine_evaluate, R.id.ll_member_mine_address, R.id.ll_member_setting, R.id.ll_member_message})
    public void onClick(View view) {

        // When checkLogin returns false, the tap does nothing further here.
        if (!LoginUtils.checkLogin(activity)){
            return;
        }

        switch (view.getId()) {
            case R.id.simple_member_head://个人信息
                startTargetActivity(PersonalInfoActivity.class);
                break;

            case R.id.ll_member_mine_order://我的订单
                // Each order shortcut opens the same list with a position: 0 all orders, 1 pending
                // payment, 2 to send, 3 to receive, 4 to review; tapping ll_member_pay passes 1.
                openOrderList(0);
                break;

            case R.id.ll_member_pay://待付款
                openOrderList(1);
                break;

            case R.id.ll_member_sent://待发货
                openOrderList(2);
                break;
            case R.id.ll_member_receive://待收货
                openOrderList(3);
                break;
            case R.id.ll_member_evaluate://待评论
                openOrderList(4);
                break;

            case R.id.ll_member_rechange://充值中心
                startTargetActivity(RechangeListActivity.class);
                break;

            case R.id.ll_member_personal_info://我的资料
                startTargetActivity(PersonalInfoActivity.class);
                break;

            // Both card entries fall through to the same activity.
            case R.id.ll_member_headr_mine_card:
            case R.id.ll_member_mine_card:
                //和头部奖励卡是同一个功能.
                startTargetActivity(MineCardActivity.class);
                break;

            case R.id.ll_member_mine_collect://我的收藏
                startTargetActivity(MineCollectActivity.class);
                break;

            case R.id.ll_member_mine_evaluate://我的评价
                startTargetActivity(MineEvaluateActivity.class);
                break;

            case R.id.ll_member_mine_address://我的地址
                startTargetActivity(MineAdressActivity.class);
                break;

            case R.id.ll_member_setting://设置
                startTargetActivity(SettingActivity.class);
                break;

            case R.id.ll_member_mine_acccount:
                // Opened directly rather than through startTargetActivity, so it carries balance
                // under priceKey and never the login-state extra.
                Intent intent = new Intent(activity, MineAccountActivity.class);
                intent.putExtra(Contest.priceKey, balance);
                startActivity(intent);
                break;
        }
    }

    //没登录的传个登录的标记
    private void startTargetActivity(Class activity){
        // The parameter named activity shadows the field, which is why the host activity is read
        // as this.activity.
        Intent intent = new Intent(this.activity,activity);
        // The extra is added only while loggedIn is still false, that is, before showMemberInfo
        // has ever run on this instance.
        if (!loggedIn){
            intent.putExtra(Contest.loginStateKey,"state");
        }
        startActivity(intent);
    }

    //打开订单列表
    private void openOrderList(int type) {
        // positionKey carries the 0–4 position chosen in onClick.
        Intent intent = new Intent(activity, MineOrderActivity.class);
        intent.putExtra(Contest.positionKey, type);
        // REQUEST_CODE is the request code here. onActivityResult reloads only when the result code
        // also equals it.
        startActivityForResult(intent, Contest.REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must equal REQUEST_CODE; any other request or result leaves the screen as it
        // is.
        if (requestCode == Contest.REQUEST_CODE && resultCode == Contest.REQUEST_CODE) {
            //从订单页返回后重新加载数据
            memberPresenter.loadData();
        }
    }

}
