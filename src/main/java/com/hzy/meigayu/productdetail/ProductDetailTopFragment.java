/*
 * Shows the upper half of a product detail page from a DetailEntity held in the fragment
 * arguments. That half has an image banner, the name, price and origin, the first buyer review
 * with its photos, and a horizontal list of other goods. onCreateView binds the views with
 * ButterKnife, and initView then reads the arguments, fills each section and registers the
 * fragment as its root scroll view's listener. Scroll offsets go to the hosting
 * ProductDetailActivity to fade its toolbar. Taps on list items, review photos or the more-reviews
 * button start activities, and a share tap is passed to an OnShareClickListener set from outside.
 */
package com.hzy.meigayu.productdetail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.ProductDetailInfo;
import com.hzy.meigayu.mineevaluate.EvaulatePhotoAdapter;
import com.hzy.meigayu.ui.activity.CatPhotoActivity;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.view.ProductDetailScrollView;
import com.hzy.meigayu.view.UserGridView;
import com.cysarex.app.buying.view.CustomProgressBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情上半部分
 *
 */
public class ProductDetailTopFragment extends BaseFragment implements ProductDetailScrollView.ScrollListener {
    /**
     * The bound fields are package-private so the binder in this package can assign them; each is
     * set during bind and set to null again on unbind.
     */
    @BindView(R.id.banner)
    ConvenientBanner mBanner;
    @BindView(R.id.tv_product_detail_top_name)
    TextView mTvProductDetailTopName;
    @BindView(R.id.tv_product_detail_top_price)
    TextView mTvProductDetailTopPrice;
    @BindView(R.id.tv_product_detail_top_country)
    TextView mTvProductDetailTopCountry;
    @BindView(R.id.tv_product_detail_top_evlaute)
    TextView mTvProductDetailTopEvlaute;
    @BindView(R.id.simple_product_detail_head)
    SimpleDraweeView mSimpleProductDetailHead;
    @BindView(R.id.tv_product_detail_top_usname)
    TextView mTvProductDetailTopUsname;
    @BindView(R.id.tv_product_detail_top_time)
    TextView mTvProductDetailTopTime;
    @BindView(R.id.tv_product_detail_top_content)
    TextView mTvProductDetailTopContent;
    @BindView(R.id.btn_producet_detail_more_evaluate)
    Button mBtnProducetDetailMoreEvaluate;
    @BindView(R.id.ll_product_detail_top_evaluate)
    LinearLayout mLlProductDetailTopEvaluate;
    @BindView(R.id.recycler_shop_car_history)
    RecyclerView mRecyclerShopCarHistory;
    /**
     * Created in initRecyclerView; the item click handler reads its data to turn a tapped position
     * into a goods id.
     */
    private ProductDetailHistoryAdapter historyAdapter;
    /**
     * Optional; while it is null, share taps are ignored.
     */
    private OnShareClickListener shareClickListener;
    @BindView(R.id.ll_product_detail_top_share)
    LinearLayout mLlProductDetailTopShare;
    @BindView(R.id.ratingBar)
    RatingBar mRatingBar;
    @BindView(R.id.gv_evaluate_img)
    UserGridView mGvEvaluateImg;
    @BindView(R.id.scroll_root)
    ProductDetailScrollView mScrollRoot;
    @BindView(R.id.ll_product_top_content)
    LinearLayout mLlProductTopContent;
    @BindView(R.id.ll_product_top_fragment_more)
    LinearLayout mLlProductTopFragmentMore;
    @BindView(R.id.ll_product_detail_price_content)
    LinearLayout mLlProductDetailPriceContent;
    @BindView(R.id.tv_product_detail_action_price)
    TextView mTvProductDetailActionPrice;
    @BindView(R.id.tv_product_detail_action_extra_count)
    TextView mTvProductDetailActionExtraCount;
    @BindView(R.id.pro_buying_list_inventory)
    CustomProgressBar mProBuyingListInventory;
    @BindView(R.id.cv_countdownViewTest2)
    CountdownView mCvCountdownViewTest2;
    @BindView(R.id.rl_product_detail_top_action_content)
    RelativeLayout mRlProductDetailTopActionContent;
    /**
     * Set once in initView from the arguments; onClick reads it again for the goods id when
     * opening the review list.
     */
    private ProductDetailInfo.DetailEntity productDetail;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail_top;
    }

    /**
     * Every step writes to bound view fields, so this must only run after the ButterKnife bind in
     * onCreateView.
     */
    @Override
    public void initView() {
        //获取数据
        // The bundle from newInstance must hold a serialized DetailEntity under Contest.GOODS_KEY;
        // every later step reads productDetail and assumes it is non-null.
        productDetail = (ProductDetailInfo.DetailEntity) getArguments().getSerializable(Contest.GOODS_KEY);
        //商品轮播
        initBanner();
        //name和价格产地
        mTvProductDetailTopName.setText(productDetail.getName());
        mTvProductDetailTopPrice.setText(AttrUtils.formatPrice(productDetail.getPrice()));
        // The origin view is made visible only when an origin is present; otherwise it keeps
        // whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(productDetail.getProducing_area())) {
            mTvProductDetailTopCountry.setVisibility(View.VISIBLE);
            mTvProductDetailTopCountry.setText(AttrUtils.formatOrigin(productDetail.getProducing_area()));
        }
        List<ProductDetailInfo.DetailEntity.CommoentListEntity> commoent_list = productDetail.getCommoent_list();
        // A null list and an empty list both hide the whole review block, so bindEvaluate is only
        // reached with at least one entry.
        if (commoent_list == null || commoent_list.size() == 0) {
            //评论为空的处理
            mLlProductDetailTopEvaluate.setVisibility(View.GONE);
        } else {
            //评论不为空
            bindEvaluate(commoent_list);
        }
        //商品列表
        initRecyclerView();
        //滚动监听
        mScrollRoot.setScrollListener(this);
    }

    /**
     * Fills the review block from the first entry only, and the count in the heading also comes
     * from that entry, so a getCount of 12 shows 商品评价(12).
     */
    private void bindEvaluate(List<ProductDetailInfo.DetailEntity.CommoentListEntity> commoent_list) {
        //第一条评论
        ProductDetailInfo.DetailEntity.CommoentListEntity evaluate = commoent_list.get(0);
        // A null first entry hides the block just as an empty list does, leaving every review view
        // unfilled.
        if (evaluate == null) {
            mLlProductDetailTopEvaluate.setVisibility(View.GONE);
            return;
        }
        mTvProductDetailTopEvlaute.setText("商品评价(" + evaluate.getCount() + ")");
        //评论人头像
        String face = evaluate.getFace();
        // With no avatar URL the view keeps what the layout shows; setAutoPlayAnimations lets an
        // animated avatar play once it is loaded.
        if (!TextUtils.isEmpty(face)) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse(face))
                    .setAutoPlayAnimations(true)
                    .build();
            mSimpleProductDetailHead.setController(controller);
        }
        //评论时间
        mTvProductDetailTopTime.setText(evaluate.getDataline());
        //评论内容
        mTvProductDetailTopContent.setText(evaluate.getContent());
        //评论等级
        mRatingBar.setRating(evaluate.getGrade());

        //评论人昵称
        String nickname = evaluate.getNickname();
        // An empty nickname leaves the name view's text unchanged.
        if (!TextUtils.isEmpty(nickname)) {
            mTvProductDetailTopUsname.setText(nickname);
        }
        //评论图片
        List<ProductDetailInfo.DetailEntity.CommoentListEntity.GallerList> comment_gallery_list = evaluate.getComment_gallery_list();
        // Returning here only skips the photo grid, because the text, time and rating above are
        // already filled.
        if (comment_gallery_list == null || comment_gallery_list.size() == 0) {
            mGvEvaluateImg.setVisibility(View.GONE);
            return;
        }
        //评论图片列表
        final List<String> photos = new ArrayList<>();
        // Only the image strings are copied, since both the grid adapter and the photo screen take
        // a list of strings.
        for (int i = 0; i < comment_gallery_list.size(); i++) {
            photos.add(comment_gallery_list.get(i).getImage());
        }
        mGvEvaluateImg.setAdapter(new EvaulatePhotoAdapter(photos, activity, false));
        mGvEvaluateImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, CatPhotoActivity.class);
                // This cast holds only because photos is built as an ArrayList above.
                // Every tap sends the full photo list; the tapped position is not passed.
                intent.putStringArrayListExtra("photo", (ArrayList<String>) photos);
                startActivity(intent);
            }
        });

    }

    /**
     * The banner asks the creator for one DetailImgHolder per page and passes each
     * GoodsGalleryListEntity to that holder's UpdateUI.
     */
    private void initBanner() {
        List<ProductDetailInfo.DetailEntity.GoodsGalleryListEntity> goods_gallery_list = productDetail.getGoods_gallery_list();
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return createImgHolder();
            }

            public DetailImgHolder createImgHolder() {
                return new DetailImgHolder();
            }
        }, goods_gallery_list);
        // With two or more images a page indicator is shown and the pages turn every 3000 ms; a
        // single image stays still with no indicator.
        if (goods_gallery_list.size() > 1) {
            mBanner.setPageIndicator(new int[]{R.mipmap.ic_banner_round_gray, R.mipmap.ic_banner_rount_blue});
            mBanner.startTurning(3000L);
        }


    }

    /**
     * Data goes through the arguments bundle rather than a constructor because fragment arguments
     * are kept when the system re-creates the fragment.
     */
    public static ProductDetailTopFragment newInstance(Bundle bundle) {
        ProductDetailTopFragment fragment = new ProductDetailTopFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The adapter's data is the product's goods_cat_list, the same list the click handler indexes
     * by position.
     */
    private void initRecyclerView() {
        //横向布局
        //获取RecyclerView实例，设置布局
        mRecyclerShopCarHistory.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        //设置数据源
        historyAdapter = new ProductDetailHistoryAdapter(R.layout.item_shop_car_history, productDetail.getGoods_cat_list());

        //条目点击监听
        mRecyclerShopCarHistory.addOnItemTouchListener(new OnHistoryViewItemClick());
        //设置Adapter
        mRecyclerShopCarHistory.setAdapter(historyAdapter);
    }

    /**
     * Opens another product detail screen for the tapped item, passing only its int goods_id under
     * Contest.GOODS_KEY, while this fragment's own arguments hold a whole DetailEntity under that
     * key.
     */
    class OnHistoryViewItemClick extends OnItemClickListener {
        //Recyclerview Item点击事件都会在这里
        @Override
        public void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position) {

            // position indexes historyAdapter's data directly, and the cast requires every item in
            // that list to be a GoodsCatListEntity.
            int goods_id = ((ProductDetailInfo.DetailEntity.GoodsCatListEntity) historyAdapter.getData().get(position)).getGoods_id();
            Intent intent = new Intent(activity, ProductDetailActivity.class);
            intent.putExtra(Contest.GOODS_KEY, goods_id);
            startActivity(intent);

        }
    }

    /**
     * Each holder owns one ImageView: createView makes and stores it, and UpdateUI loads into it,
     * so createView must run before UpdateUI on the same holder.
     */
    public static class DetailImgHolder implements Holder<ProductDetailInfo.DetailEntity.GoodsGalleryListEntity> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, ProductDetailInfo.DetailEntity.GoodsGalleryListEntity data) {
            loadThumbnail(context, position, data);
        }

        /**
         * Picasso loads the thumbnail URL into the stored view, and the same drawable is shown
         * while loading and on failure.
         */
        public void loadThumbnail(Context context, int position, ProductDetailInfo.DetailEntity.GoodsGalleryListEntity data) {
            Picasso.with(context)
                    .load(data.getThumbnail())
                    .error(R.mipmap.ic_shop_loading_error_view)
                    .placeholder(R.mipmap.ic_shop_loading_error_view)
                    .into(imageView);
        }
    }


    /**
     * One handler serves the bound click views and picks the action by the clicked view's id.
     */
    @OnClick({R.id.ll_product_detail_top_share, R.id.btn_producet_detail_more_evaluate, R.id.ll_product_detail_top_evaluate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_product_detail_top_share:
                if (shareClickListener != null) {
                    shareClickListener.onShareClick();
                }
                break;
            case R.id.btn_producet_detail_more_evaluate:
                // Passes this product's goods id, read from productDetail, so this path relies on
                // initView having run first.
                Intent intent = new Intent(activity, ProductEvaluateActivity.class);
                intent.putExtra(Contest.GOODS_KEY,productDetail.getGoods_id());
                startActivity(intent);
                break;
        }
    }

    /**
     * Example: if the more layout sits at y 800 and is 200 high, the fade distance is (800 + 200)
     * / 2 = 500, and updateToolbarAlpha gets the current y and 500. The cast means the fragment
     * must be hosted by ProductDetailActivity.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        //更改Toolbar透明度
        float mMaxAlphaDistance = (mLlProductTopFragmentMore.getY() + mLlProductTopFragmentMore.getHeight()) / 2;
        ((ProductDetailActivity) activity).updateToolbarAlpha(y, mMaxAlphaDistance);
    }

    /**
     * Binding comes after the base class returns the view, since ButterKnife finds each id inside
     * that view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    /**
     * Passing null stops share taps from being forwarded.
     */
    public void setOnShareClickListener(OnShareClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    /**
     * 分享的监听回调
     */
    interface OnShareClickListener {
        /**
         * Called with no arguments on each share tap, so the listener must already know what to
         * share.
         */
        void onShareClick();
    }
}
