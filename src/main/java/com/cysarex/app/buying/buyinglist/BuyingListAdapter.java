/*
 * Binds each GoodsEntity to an item_buying_list row with its image, name, price text, a buy button
 * and an inventory progress bar. The button's text and selected state depend first on the slot
 * label stored by setTime, then on the item's stock. setTime must be called before any row is
 * bound, because convert calls endsWith on mTime and a null label throws.
 */
package com.cysarex.app.buying.buyinglist;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cysarex.app.buying.R;
import com.cysarex.app.buying.data.GoodsEntity;
import com.cysarex.app.buying.utils.TextSpanUtil;
import com.cysarex.app.buying.view.CustomProgressBar;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BuyingListAdapter extends BaseQuickAdapter<GoodsEntity, BaseViewHolder> {
    /**
     * Slot label whose ending is matched against the ended and upcoming suffixes; every row in the
     * list shares it.
     */
    private String mTime;

    public BuyingListAdapter(List<GoodsEntity> data) {
        super(R.layout.item_buying_list, data);
    }

    public void setTime(String time) {
        mTime = time;
    }

    @Override
    protected void convert(BaseViewHolder holder, GoodsEntity item) {
        // 加载图片
        Picasso.with(mContext).load(item.thumbnail).placeholder(R.mipmap.iphone).into((ImageView) holder.getView(R.id.iv_buying_list_icon));
        // 商品名称
        holder.setText(R.id.tv_buying_list_name, item.name);
        TextView tvPrice = holder.getView(R.id.tv_buying_list_price);
        // getPrice joins tjprice and price, so tjprice 99 and price 199 become "￥99.00/199.00"
        // before TextSpanUtil styles it.
        tvPrice.setText(TextSpanUtil.setBuyingPrice(item.getPrice()));

        TextView tvButton = holder.getView(R.id.tv_buying_now);
        // 已结束或即将开抢时按钮不可选
        if (mTime.endsWith("已结束")) {
            tvButton.setText(mContext.getString(R.string.buying_end));
            tvButton.setSelected(false);
        } else if (mTime.endsWith("即将开抢")) {
            tvButton.setText(mContext.getString(R.string.buying_will));
            tvButton.setSelected(false);
        } else {
            // Only an active slot looks at the item: the button is selected while sellscounts is
            // non-zero, and sellscounts 0 shows the sold-out text.
            tvButton.setSelected(!item.isNoMore());
            tvButton.setText(item.isNoMore() ? mContext.getString(R.string.buying_no_more) : mContext.getString(R.string.buying_now));
        }

        CustomProgressBar progressBar = holder.getView(R.id.pro_buying_list_inventory);
        // 设置进度条最大值
        progressBar.setMaxProgress(item.getGoodscount());
        // 剩余数量
        holder.setText(R.id.tv_buy_extra, "仅剩余" + item.getSellscounts() + "件");
        // sellscounts is both the remaining count in the text and the bar's current value,
        // measured against goodscount as the maximum.
        progressBar.setCurProgress(item.getSellscounts(), 1000L);
    }
}
