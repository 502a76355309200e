/*
 * Lets the user create a new shipping address or edit an existing one. initEvent looks for an
 * address entity in the intent bundle. If one is there, fillAddress fills the form and records its
 * addr_id; otherwise addressId stays 0. Tapping the area row opens SelectAddressActivity, and its
 * comma-separated result is parsed on submit. submitAddress checks the fields in order and builds
 * the parameter map. It calls add when addressId is 0 and update otherwise. Either success sets
 * RESULT_CODE_OK and finishes the screen.
 */
package com.hzy.meigayu.mineaddress;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.MineAddressInfo;
import com.hzy.meigayu.util.InputUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 地址添加和编辑
 */
public class AddAddressActivity extends BaseActivity {

    @BindView(R.id.edt_address_receiver)
    EditText mEdtAddressReceiver;
    @BindView(R.id.edt_address_phone)
    EditText mEdtAddressPhone;
    @BindView(R.id.tv_address_state)
    TextView mTvAddressState;
    @BindView(R.id.ll_addresss_state)
    LinearLayout mLlAddresssState;
    @BindView(R.id.edt_address_detail)
    EditText mEdtAddressDetail;
    @BindView(R.id.ll_address_default)
    LinearLayout mLlAddressDefault;
    @BindView(R.id.btn_address_enter)
    Button mBtnAddressEnter;
    @BindView(R.id.iv_add_address_default)
    ImageView mIvAddAddressDefault;
    /**
     * Area names and ids start as empty strings and are sent as is when neither a loaded address
     * nor an area pick sets them.
     */
    private String provinceId = "";
    private String cityId = "";
    private String regionId = "";
    private String province = "";
    private String city = "";
    private String region = "";
    private String defaultFlag = "";
    /**
     * Raw comma-separated strings from the area picker; they stay null until a pick returns, which
     * tells parseAreaCodes to keep the loaded values.
     */
    private String regionIds;
    private String regionNames;
    private MineAdressPresenter presenter;

    /**
     * 0 means a new address, and saveAddress uses that to choose add over update.
     */
    private int addressId;
    private String areaText;
    private String detailAddress;
    private String receiverName;
    private String phone;
    /**
     * Tracks the default toggle; saveAddress turns it into def_addr "1" or "0".
     */
    private boolean isDefault = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initEvent() {
          // The bundle is present only when opened to edit an existing address.
          Bundle bundleExtra = getIntent().getBundleExtra(Contest.KEY_ADDRESS);
          if(bundleExtra !=null){
              fillAddress((MineAddressInfo.DetailEntity.AddressListEntity)
                      bundleExtra.getSerializable(Contest.KEY_ADDRESS));
          }else {
              // New address: put focus in the receiver field and show the keyboard.
              InputUtils.showSoftInput(mEdtAddressReceiver,context);
          }
    }

    @Override
    public void initView() {
        initToolbar(getString(R.string.address_edit));
    }

    /**
     * 用查询到的地址数据填充文本框
     */
    private void fillAddress(MineAddressInfo.DetailEntity.AddressListEntity addressEntity) {
        mEdtAddressReceiver.setText(addressEntity.getName());
        mEdtAddressPhone.setText(addressEntity.getMobile());
        mEdtAddressDetail.setText(addressEntity.getAddr());
        province = addressEntity.getProvince();
        // Appending an empty string turns the numeric ids into the strings the parameter map
        // needs.
        provinceId = addressEntity.getProvince_id() + "";
        city = addressEntity.getCity();
        cityId = addressEntity.getCity_id() + "";
        region = addressEntity.getRegion();
        regionId = addressEntity.getRegion_id() + "";
        defaultFlag = addressEntity.getDef_addr() + "";
        mTvAddressState.setText(province + city + region);
        addressId = addressEntity.getAddr_id();
        // Only def_addr equal to 1 marks the address as default; any other value leaves isDefault
        // false and the icon as laid out.
        if(addressEntity.getDef_addr() == 1){
            isDefault = true;
            mIvAddAddressDefault.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
        }
        // Moves the cursor to the end of the loaded name before the keyboard opens.
        mEdtAddressReceiver.setSelection(mEdtAddressReceiver.length());
        InputUtils.showSoftInput(mEdtAddressReceiver, context);
    }


    @Override
    @OnClick({R.id.ll_addresss_state, R.id.ll_address_default, R.id.btn_address_enter})
    public void onClick(View v) {
        // The base activity's onClick runs before the switch.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_addresss_state:
                startActivityForResult(new Intent(context, SelectAddressActivity.class), Contest.REQUEST_CODE_AREA);
                break;
            case R.id.ll_address_default:
                // The icon is set for the new state before the flag flips: from false it shows the
                // selected icon, then isDefault becomes true.
                if(!isDefault){
                    mIvAddAddressDefault.setImageResource(R.mipmap.ic_shop_shop_car_select_goods);
                }else{
                    mIvAddAddressDefault.setImageResource(R.mipmap.ic_shop_shop_car_unselect_goods);
                }
                isDefault = !isDefault;
                break;
            case R.id.btn_address_enter:
                submitAddress();
                break;
            default:
                break;
        }
    }

    /** 上传地址信息 */
    private void submitAddress() {
          // The form fields are trimmed, but the area text is not.
          receiverName = mEdtAddressReceiver.getText().toString().trim();
          phone = mEdtAddressPhone.getText().toString().trim();
          areaText = mTvAddressState.getText().toString();
          detailAddress = mEdtAddressDetail.getText().toString().trim();
          if (TextUtils.isEmpty(receiverName)) {
              showToast("收货人不能为空");
              InputUtils.showSoftInput(mEdtAddressReceiver, context);
          } else if (TextUtils.isEmpty(phone)) {
              showToast("联系电话不能为空");
              InputUtils.showSoftInput(mEdtAddressPhone, context);
          } else if (phone.length() < 7) {
              showToast("联系电话错误");
              InputUtils.showSoftInput(mEdtAddressPhone, context);
          } else if (TextUtils.isEmpty(areaText)) {
              showToast("所在区域不能为空");
          } else if (TextUtils.isEmpty(detailAddress)) {
              showToast("详细地址不能为空");
              InputUtils.showSoftInput(mEdtAddressDetail, context);
          } else {
              // A new presenter with the add/update callback view is created on each valid submit.
              presenter = new MineAdressPresenter(new MineAddAdressSimpleView(),AddAddressActivity.this);
              // Parsing must come before saving so the map carries a newly picked area rather than
              // the loaded one.
              parseAreaCodes();
              saveAddress();
          }
    }

    /**
     * 拆分地区ids，如果地区没有改动，则使用原数据填充
     */
    private void parseAreaCodes() {
        if (!TextUtils.isEmpty(regionNames)) {
            // Drops the first character of both strings before splitting, so ",A,B,C" becomes
            // "A,B,C" and then ["A","B","C"].
            String subName = regionNames.substring(1, regionNames.length());
            String subId = regionIds.substring(1, regionIds.length());
            String[] names = subName.split(",");
            String[] ids = subId.split(",");
            // The three parts are taken as province, city and region, and the ids in the same
            // order.
            if (names[0] != null) {
                province = names[0];
            }
            if (names[1] != null) {
                city = names[1];
            }
            if (names[2] != null) {
                region = names[2];
            }
            if (ids[0] != null) {
                provinceId = ids[0];
            }
            if (ids[1] != null) {
                cityId = ids[1];
            }
            if (ids[2] != null) {
                regionId = ids[2];
            }
        }
    }

    /** 保存地址 */
    private void saveAddress() {
        // Name and mobile use Contest key constants; the other keys are literal server field
        // names.
        Map<String, String> addressParams = new HashMap<>();
        addressParams.put(Contest.KEY_NAME,receiverName);
        addressParams.put(Contest.KEY_MOBILE,phone);
        addressParams.put("province_id", provinceId);
        addressParams.put("province", province);
        addressParams.put("city_id", cityId);
        addressParams.put("city", city);
        addressParams.put("region_id", regionId);
        addressParams.put("region", region);
        addressParams.put("addr", detailAddress);
        // addr_id is sent for new addresses too, as "0".
        addressParams.put("addr_id", addressId + "");
        if(isDefault){
            addressParams.put("def_addr","1");
        }else {
            addressParams.put("def_addr","0");
        }
        if (addressId == 0) {
            presenter.addAddress(addressParams);
        } else {
            presenter.updateAddress(addressParams);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful area pick updates the stored strings; any other result keeps the
        // earlier area.
        if (requestCode == Contest.REQUEST_CODE_AREA && resultCode == Contest.RESULT_CODE_OK) {
            regionIds = data.getStringExtra(Contest.KEY_AREA_IDS);
            regionNames = data.getStringExtra(Contest.KEY_AREA_NAMES);
            // The shown text joins the parts without commas, so ",A,B,C" shows as "ABC".
            mTvAddressState.setText(regionNames.replace(",", ""));
            InputUtils.showSoftInput(mEdtAddressDetail, context);
        }
    }

    /**地址增加和编辑接口回调*/
    class MineAddAdressSimpleView extends MineAddressSimpleView{
        /**
         * Add and update succeed the same way: an OK result with an empty intent, then the screen
         * closes so the caller can react.
         */
        @Override
        public void onUpdateSuccess(BaseInfo baseInfo) {
            setResult(Contest.RESULT_CODE_OK,new Intent());
            finish();
        }

        /**
         * Errors only show a toast; the screen stays open with the form intact for another try.
         */
        @Override
        public void onUpdateError(String message) {
            showToast(message);
        }

        @Override
        public void onAddSuccess(BaseInfo baseInfo) {
            setResult(Contest.RESULT_CODE_OK,new Intent());
            finish();
        }

        @Override
        public void onAddError(String message) {
            showToast(message);
        }
    }

}
