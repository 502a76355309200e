/*
 * Fragment that shows a product's HTML intro in a CustWebView. newInstance stores the detail
 * entity in the arguments under Contest.goodsIdKey, initView reads it back, and loadHtml renders
 * the intro. A style head is added in front so that images and tables never exceed the view width.
 */
package com.hzy.meigayu.productdetail;

import android.os.Bundle;

import butterknife.BindView;

import com.hzy.meigayu.R;
import com.hzy.meigayu.base.BaseFragment;
import com.hzy.meigayu.contest.Contest;
import com.hzy.meigayu.info.ProductDetailInfo;
import com.hzy.meigayu.view.CustWebView;

public class ProductDetailBottomFragment extends BaseFragment {

    /**
     * Prepended to the intro. It caps each img at full width with auto height and forces tables to
     * full width.
     */
    private String htmlHead = "<head><style>img{max-width:100%;height:auto!important;}table{width:100%!important;}</style></head>";
    private ProductDetailInfo.DetailEntity detail;
    @BindView(R.id.webview)
    CustWebView mWebview;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detal_bottom;
    }

    @Override
    public void initView() {
        // Only fragments built by newInstance carry this argument. Without it, getArguments
        // returns null and this line throws.
        detail = (ProductDetailInfo.DetailEntity) getArguments().getSerializable(Contest.goodsIdKey);
    }

    public static ProductDetailBottomFragment newInstance(ProductDetailInfo.DetailEntity detail) {
        ProductDetailBottomFragment fragment = new ProductDetailBottomFragment();
        Bundle args = new Bundle();
        args.putSerializable(Contest.goodsIdKey, detail);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Needs initView and view binding done first; detail and mWebview are null before that. The
     * charset travels in the encoding argument.
     */
    public void loadHtml() {
        mWebview.loadDataWithBaseURL(null, htmlHead + detail.getIntro(), "text/html", "UTF-8", null);
    }

}
