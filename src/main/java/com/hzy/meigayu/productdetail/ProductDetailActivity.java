/*
 * Shows one product. It reads the goods id from the launching intent, asks ProductDetailPresenter
 * for the detail, and in showDetail places a top and a bottom fragment into the DragLayout, whose
 * page callbacks load the bottom page's HTML and switch the toolbar between fading and opaque. The
 * collect icon adds or removes a favourite through the presenter, and collectState follows the
 * success callbacks. The add and buy buttons open one shared popup for choosing a model and a
 * quantity; its confirm button sends an add-to-cart request, and addToCart decides whether
 * onCartResult shows a toast or opens MainActivity.
 */
package com.hzy.meigayu.productdetail;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseActivity;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.BaseInfo;
import com.hzy.meigayu.info.ProductDetailInfo;
import com.hzy.meigayu.main.MainActivity;
import com.hzy.meigayu.util.DisplayUtil;
import com.hzy.meigayu.util.LoginUtils;
import com.hzy.meigayu.util.SystemBarTintManager;
import com.hzy.meigayu.view.ClearEditText;
import com.hzy.meigayu.view.DragLayout;
import com.hzy.stateLayout.StateLayout;
import com.cyvelix.config.CYVELIXActivityParamsManager;
import com.cyvelix.config.CYVELIXActivityUIManager;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity implements
        ProductDetailAttrAdapter.OnSizeClickListner, ProductDetailContract.ProductDetailView,
        ProductDetailTopFragment.OnShareClickListener, StateLayout.OnErrorClickListener {

    @BindView(R.id.iv_product_detail_collect)
    ImageView mIvProductDetailCollect;
    @BindView(R.id.btn_product_detail_add)
    Button mBtnProductDetailAdd;
    @BindView(R.id.btn_product_detail_buy)
    Button mBtnProductDetailBuy;
    @BindView(R.id.ll_product_detail_bottom)
    LinearLayout mLlProductDetailBottom;
    @BindView(R.id.fl_product_detail_top)
    FrameLayout mFlProductDetailTop;
    @BindView(R.id.fl_product_detail_bottom)
    FrameLayout mFlProductDetailBottom;
    @BindView(R.id.state_layout)
    StateLayout mStateLayout;
    @BindView(R.id.dg_product_detail_content)
    DragLayout mDgProductDetailContent;
    @BindView(R.id.tv_toolbar_common_title)
    TextView mTvToolbarCommonTitle;
    @BindView(R.id.iv_product_detail_help)
    ImageView mIvProductDetailHelp;
    @BindView(R.id.toolbar_common)
    RelativeLayout mToolbarCommon;
    @BindView(R.id.status_bar_fix)
    View mStatusBarFix;
    @BindView(R.id.iv_toolbar_common_back)
    ImageView mIvToolbarCommonBack;
    @BindView(R.id.tv_toolbar_right_text)
    TextView mTvToolbarRightText;
    @BindView(R.id.tv_toolbar_right_text2)
    TextView mTvToolbarRightText2;
    @BindView(R.id.cl_toolbar_edit)
    ClearEditText mClToolbarEdit;
    @BindView(R.id.iv_toolbar_common_delete)
    ImageView mIvToolbarCommonDelete;
    @BindView(R.id.iv_toolbar_common_menu)
    ImageView mIvToolbarCommonMenu;
    @BindView(R.id.bg)
    View mBg;
    @BindView(R.id.iv_product_detail_shape_back)
    ImageView mIvProductDetailShapeBack;


    /**
     * Stays null when the intent has no goods id, which is why onErrorClick checks it.
     */
    private ProductDetailPresenter presenter;
    /**
     * 0 means the launching intent carried no goods id.
     */
    private int productId;
    private int pageIndex = 1;
    /**
     * Sent as havespec=1 with cart requests. It is set when the popup opens for a product that has
     * specs and is never set back to false.
     */
    private boolean hasSpec = false;

    //1是已经收藏
    private int collectState = 0;
    /**
     * Null until showDetail runs; the popup, the confirm button and sharing all read it.
     */
    private ProductDetailInfo.DetailEntity detail;
    /**
     * True for the add button and false for buy; onCartResult uses it to choose between a toast
     * and opening MainActivity.
     */
    private boolean addToCart;
    /**
     * 0 means no model is chosen. The confirm button refuses to send a request in that case.
     */
    private int selectedProductId;
    /**
     * Set by preInit on API 19 and above. It controls the height of the status bar spacer and the
     * scroll range used for the toolbar alpha.
     */
    private boolean translucentStatusBar = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void initEvent() {
        initStatusBar();
        mStateLayout.setErrorAction(this);
        // getIntExtra returns the default 0 when the extra is missing, so a missing id and an id
        // of 0 are treated alike.
        productId = getIntent().getIntExtra(Contest.goodsIdKey, 0);
        if (productId == 0) {
            mStateLayout.showErrorView();
        } else {
            presenter = new ProductDetailPresenter(this, this);
            presenter.loadDetail(productId);
        }
    }

    /**
     * The spacer gets the status bar height only when the status bar is translucent, so the
     * toolbar sits below it. mBg starts transparent and is faded in by setToolbarAlpha.
     */
    private void initStatusBar() {
        if (translucentStatusBar) {
            mStatusBarFix.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.getStatusBarHeight(this)));
            mStatusBarFix.setAlpha(0);
        }
        mBg.setAlpha(0);
    }


    @Override
    protected void preInit() {
        super.preInit();
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KitKat), so older devices keep an
        // opaque status bar and a zero-height spacer.
        if (Build.VERSION.SDK_INT >= 19) {
            setStatusBarTranslucent(true);
            translucentStatusBar = true;
        }
        systemBarTintManager = new SystemBarTintManager(this);
        systemBarTintManager.setStatusBarTintEnabled(true);
        systemBarTintManager.setStatusBarTintResource(android.R.color.transparent);
    }

    /**
     * 是否显示透明状态栏
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setStatusBarTranslucent(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Only the translucent-status bit is changed; the other window flags keep their
            // values.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 更新Toolbar的透明度
     */
    public void updateToolbarAlpha(int scrollY, float totalHeight) {
        // The ratio runs from 0 to 1 over the scroll range. When the bar is translucent the range
        // excludes the toolbar height: with totalHeight 1000 and a 100px toolbar, scrollY 450
        // gives 450/900 = 0.5, and scrollY 700 gives 0.78, which is raised to 1.
        float alpha = scrollY * 1.0f / (translucentStatusBar ? (totalHeight - mToolbarCommon.getHeight()) : totalHeight);
        // Any value above 0.7 jumps straight to fully opaque, so the toolbar is also capped at 1
        // when scrollY passes the range.
        if (alpha > 0.7) alpha = 1;
        setToolbarAlpha(alpha);
    }

    private void setToolbarAlpha(float alpha) {
        // The floating back button fades out as the toolbar background and spacer fade in; at
        // alpha 0.5 both are half visible.
        mIvProductDetailShapeBack.setAlpha(1 - alpha);
        mStatusBarFix.setAlpha(alpha);
        mBg.setAlpha(alpha);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void initView() {
        initToolbar(null);
    }


    @Override
    @OnClick({R.id.iv_product_detail_help, R.id.iv_product_detail_collect, R.id.btn_product_detail_add,
            R.id.btn_product_detail_buy})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_product_detail_help:
                // The help screen opens only when LoginUtils.checkLogin passes.
                if (LoginUtils.checkLogin(context))
                    startActivity(new Intent(context, K5HelpActivity.class));
                break;
            case R.id.iv_product_detail_collect:
                toggleCollect();
                break;
            case R.id.btn_product_detail_add:
                addToCart = true;
                showAttrDialog();
                break;
            case R.id.btn_product_detail_buy:
                addToCart = false;
                showAttrDialog();
                break;
            // The quantity never goes below 1: at 1 the check 1 - 1 == 0 leaves it unchanged,
            // while 3 becomes 2. getAttrCount throws NumberFormatException if the text is not an
            // integer.
            case R.id.iv_product_detail_attr_reduce:
                int attrCount = getAttrCount();
                if (attrCount - 1 == 0) {
                    break;
                }
                attrCountView.setText("" + (--attrCount));
                break;
            // There is no upper bound here, and the quantity is not checked against stock.
            case R.id.iv_product_detail_attr_add:
                attrCount = getAttrCount();
                attrCountView.setText("" + (++attrCount));
                break;
            // Reached from the popup's confirm button. A request is sent only after a model has
            // been chosen.
            case R.id.btn_product_detail_enter_buy:
                if (selectedProductId == 0) {
                    showToast("请选择商品型号");
                    return;
                }
                addToCartRequest();
                // After the request is sent, the popup header goes back to the product's base
                // name, price and stock. The shared adapter selection and selectedProductId are
                // cleared so the next opening starts with nothing chosen.
                attrPopupWindow.dismiss();
                attrPriceView.setText("￥" + detail.getPrice());
                attrExtraView.setText("库存:" + detail.getEnable_store());
                attrNameView.setText(detail.getName());
                ProductDetailAttrAdapter.selectedValues = null;
                selectedProductId = 0;
            // The confirm case falls into default, which does nothing.
            default: //do nothing

        }
    }

    @Override
    public void finish() {
        // Every way of closing this screen reports productDetailCode as the result code, with an
        // empty intent.
        setResult(Contest.productDetailCode, new Intent());
        super.finish();
    }

    /**
     * Returns "" before the detail has loaded, the shop logo URL when the product has no gallery
     * images, and otherwise the first gallery thumbnail.
     */
    private String getFirstImageUrl() {
        String imageUrl;
        if (detail == null) {
            imageUrl = "";
        } else {
            List<ProductDetailInfo.DetailEntity.GoodsGalleryListEntity> goods_gallery_list = detail.getGoods_gallery_list();
            if (goods_gallery_list == null || goods_gallery_list.size() == 0) {
                imageUrl = "http://www.shop.example/themes/default/image/logo.png";
            } else {
                imageUrl = goods_gallery_list.get(0).getThumbnail();
            }
        }
        return imageUrl;
    }


    private ProductDetailAttrPopupWindow attrPopupWindow;
    private View attrView;
    private TextView attrNameView;
    private TextView attrPriceView;
    private TextView attrExtraView;
    private ListView attrListView;
    private TextView attrCountView;
    private ImageView attrReduceView;
    private ImageView attrAddView;
    private Button attrBuyButton;
    private SimpleDraweeView attrPhoto;
    private ProductDetailAttrAdapter attrAdapter;


    /**
     * Needs detail, so it relies on showDetail having run. The popup view is inflated and wired
     * once, and its header is filled only on that first call; later calls reuse the same views.
     */
    private void showAttrDialog() {
        if (attrView == null) {
            attrView = View.inflate(context, R.layout.item_shop_fragment_attr_windows, null);
            attrPhoto = (SimpleDraweeView) attrView.findViewById(R.id.simple_product_detail_attr_photo);
            attrNameView = (TextView) attrView.findViewById(R.id.tv_product_detail_attr_name);
            attrPriceView = (TextView) attrView.findViewById(R.id._product_detail_attr_price);
            attrExtraView = (TextView) attrView.findViewById(R.id._product_detail_attr_extra);
            attrCountView = (TextView) attrView.findViewById(R.id.tv_product_detail_attr_count);
            attrListView = (ListView) attrView.findViewById(R.id.lv_product_detail_attr_content);
            attrReduceView = (ImageView) attrView.findViewById(R.id.iv_product_detail_attr_reduce);
            attrAddView = (ImageView) attrView.findViewById(R.id.iv_product_detail_attr_add);
            attrBuyButton = (Button) attrView.findViewById(R.id.btn_product_detail_enter_buy);
            attrBuyButton.setOnClickListener(this);
            attrReduceView.setOnClickListener(this);
            attrAddView.setOnClickListener(this);
            List<ProductDetailInfo.DetailEntity.GoodsGalleryListEntity> goods_gallery_list = detail.getGoods_gallery_list();
            if (goods_gallery_list != null && goods_gallery_list.size() != 0 && !TextUtils.isEmpty(goods_gallery_list.get(0).getThumbnail())) {
                attrPhoto.setImageURI(Uri.parse(goods_gallery_list.get(0).getThumbnail()));
            }
            attrNameView.setText(detail.getName());
            attrPriceView.setText("￥" + detail.getPrice());
            attrExtraView.setText("库存:" + detail.getEnable_store());
        }
        // With no spec list, the first product is selected automatically, which requires a
        // non-empty product list. With specs, a new adapter is built each time and the user
        // chooses the model.
        if (detail.getGoods_spec_list() == null || detail.getGoods_spec_list().size() == 0) {
            //如果没有商品型号
            selectedProductId = detail.getGoods_product_list().get(0).getProduct_id();
        } else {
            hasSpec = true;
            initAttrAdapter();
        }
        // A new popup window is created on every call, wrapping the same attrView; dismissListener
        // closes whichever popup is current.
        attrPopupWindow = new ProductDetailAttrPopupWindow(this, attrView, dismissListener);
        attrPopupWindow.showAtLocation(createAnchorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * The anchor is a fresh, unattached inflation of the activity layout, used only to place the
     * popup at the bottom centre.
     */
    private View createAnchorView() {
        return View.inflate(this, R.layout.activity_product_detail, null);
    }

    private View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            attrPopupWindow.dismiss();
        }
    };

    /**
     * The quantity text is sent as shown, for example "2", with the selected product id.
     */
    private void addToCartRequest() {
        String attrCountString = attrCountView.getText().toString();

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put(Contest.productIdKey, "" + selectedProductId);
        paramsMap.put("num", attrCountString);
        if (hasSpec)
            paramsMap.put("havespec", "1");
        presenter.addToCart(paramsMap, true);
    }

    private int getAttrCount() {
        return Integer.parseInt(attrCountView.getText().toString());
    }


    private void initAttrAdapter() {

        List<ProductDetailInfo.DetailEntity.GoodsSpecListEntity> specList = detail.getGoods_spec_list();
        List<ProductDetailInfo.DetailEntity.GoodsProductListEntity> productList = detail.getGoods_product_list();

        attrAdapter = new ProductDetailAttrAdapter(this, specList, productList);
        attrAdapter.setSizeClickListener(this);
        attrListView.setAdapter(attrAdapter);
    }

    /**
     * Returns name, price, stock and photo in that fixed order. All four are null until the popup
     * has been opened once.
     */
    public List<View> getTopViews() {
        List<View> list = new ArrayList<>();
        list.add(0, attrNameView);
        list.add(1, attrPriceView);
        list.add(2, attrExtraView);
        list.add(3, attrPhoto);
        return list;
    }

    /**
     * 进行收藏或取消收藏
     */
    private void toggleCollect() {

        // collectState changes only in onCollectAdded or onCollectRemoved, so a failed request
        // leaves both the state and the icon unchanged.
        if (collectState == 1)
            presenter.removeCollect(productId);
        else
            presenter.addCollect(productId);
    }

    @Override
    public void onErrorClick() {
        // Without a presenter (no goods id) a retry does nothing, and the error view stays.
        if (presenter != null)
            presenter.loadDetail(productId);
    }

    @Override
    public void showDetail(ProductDetailInfo info) {
        // Skipped while the activity is finishing, so no fragments are added to a closing screen.
        // The content is shown 800 ms later through a Handler on the main thread.
        if (!isFinishing()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStateLayout.showContentView();
                }
            }, 800);
            detail = info.getDetail();
            mIvProductDetailShapeBack.setVisibility(View.VISIBLE);

            // The same detail object goes to the bottom fragment through newInstance and to the
            // top fragment through a bundle under goodsIdKey.
            final ProductDetailBottomFragment bottomFragment = ProductDetailBottomFragment.newInstance(detail);
            Bundle bundle = new Bundle();
            bundle.putSerializable(Contest.goodsIdKey, detail);
            ProductDetailTopFragment topFragment = ProductDetailTopFragment.newInstance(bundle);
            topFragment.setOnShareClickListener(this);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_product_detail_top, topFragment)
                    .add(R.id.fl_product_detail_bottom, bottomFragment).commit();

            /**
             * 通知Content去展示下一页,就是底部
             *
             */
            DragLayout.ShowNextPageNotifier nextPageNotifier = new DragLayout.ShowNextPageNotifier() {
                @Override
                public void onNextPageRequested() {
                    // The bottom fragment loads its HTML only when the user drags towards the
                    // second page.
                    bottomFragment.loadHtml();
                }

                @Override
                public void onNextPageShown() {
                    // Once the second page is shown, it is pushed down by the toolbar height and
                    // the toolbar is made fully opaque, so the toolbar does not cover the content.
                    setContentTopMargin(mToolbarCommon.getHeight());
                    //需要设置Toolbar背景为白色
                    setToolbarAlpha(1);
                }

                @Override
                public void onFirstPageShown() {
                    //需要设置回原来样子
                    setContentTopMargin(0);
                }
            };
            // whether == 1 means the product was already collected when it loaded; otherwise the
            // icon and collectState keep their defaults.
            if (detail.getWhether() == 1) {
                mIvProductDetailCollect.setImageResource(R.mipmap.ic_shop_product_collect);
                collectState = 1;
            }
            mDgProductDetailContent.setNextPageListener(nextPageNotifier);
            mDgProductDetailContent.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                }
            });
        }
    }

    /**
     * 设置顶部边距
     */
    private void setContentTopMargin(int margin) {
        // The state layout's parameters are replaced with match-parent FrameLayout parameters
        // whose only margin is the top one; setContentTopMargin(0) restores the first-page layout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, margin, 0, 0);
        mStateLayout.setLayoutParams(layoutParams);
    }

    @Override
    public void onLoadFailed(String msg) {
        mStateLayout.showErrorView();
    }

    @Override
    public void onCartResult(BaseInfo info) {
        // For buy, FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing MainActivity
        // in the task, this one included, and sends keywordKey set to 3.
        if (addToCart)
            showToast(info.getMsg());
        else {
            Intent intent = new Intent(context, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(Contest.keywordKey, 3);
            startActivity(intent);
        }
    }

    @Override
    public void onCartError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCollectRemoved(BaseInfo info) {
        collectState = 0;
        mIvProductDetailCollect.setImageResource(R.mipmap.ic_shop_product_detail_collect_no);
    }

    @Override
    public void onCollectRemoveError(String msg) {
        showToast(msg);
    }

    @Override
    public void onCollectAdded(BaseInfo info) {
        collectState = 1;
        mIvProductDetailCollect.setImageResource(R.mipmap.ic_shop_product_collect);
    }

    @Override
    public void onCollectAddError(String msg) {
        showToast(msg);
    }

    /**
     * 表示在抽屉内部已经选择了商品型号
     */

    @Override
    public void onProductSelected(int productId) {
        // Called by the attribute adapter when the chosen spec values match a product; its id is
        // what the cart request sends.
        selectedProductId = productId;
    }

    /**
     * 表示取消已选择的商品型号
     */
    @Override
    public void onSelectionCleared() {
        selectedProductId = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // selectedValues is static on the adapter, so it is cleared here to keep a choice from
        // reaching the next detail screen.
        ProductDetailAttrAdapter.selectedValues = null;
        CYVELIXActivityUIManager.m();
        CYVELIXActivityParamsManager.d();
    }

    @Override
    public void onShareClick() {
        if (LoginUtils.checkLogin(context)) {
            // The shared page URL is built from productId. detail.getName() needs the detail to
            // have loaded first.
            String pageUrl = "http://www.shop.example/goods-" + productId + ".html";
            String imageUrl = getFirstImageUrl();
            String productName = detail.getName();
            showShareDialog(pageUrl, imageUrl, productName);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is also forwarded to UMShareAPI so a share flow that started another activity
        // gets its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
