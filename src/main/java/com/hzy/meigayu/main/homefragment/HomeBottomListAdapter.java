/*
 * Fills each cell of the home screen's bottom goods grid with the product image, name and
 * formatted price, and marks the buy icon as a child click target. HomeAdapter builds this adapter
 * and appends later rows' goods to it, and its child-click listener forwards taps on that icon as
 * image clicks.
 */
package com.hzy.meigayu.main.homefragment;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.HotSaleInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.List;

/*
    主页列表部分的适配器
*/
public class HomeBottomListAdapter extends BaseQuickAdapter<HotSaleInfo.DetailEntity.ListEntity, BaseViewHolder> {

    @Override
    protected void convert(BaseViewHolder helper, HotSaleInfo.DetailEntity.ListEntity item) {
        bindItem(helper, item);
    }



    public HomeBottomListAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }
    protected void bindItem(BaseViewHolder holder, HotSaleInfo.DetailEntity.ListEntity item) {
        //加载商品图片
        String url = item.getImage();
        SimpleDraweeView imageView = holder.getView(R.id.simple_kind_photo1);
        if (!TextUtils.isEmpty(url)) {
            imageView.setImageURI(Uri.parse(url));
        } else {
            // A null URI clears the image, so a recycled cell does not keep the previous product's
            // picture.
            imageView.setImageURI((Uri) null);
        }
        String goodsName = item.getName();
        ((TextView) holder.getView(R.id.tv_kind_recycler_good_list_name)).setText(goodsName);
        //加载商品价格
        holder.setText(R.id.tv_kind_price, AttrUtils.formatPrice(item.getPrice()));
        // Taps on the buy icon reach HomeAdapter's child-click listener.
        holder.addOnClickListener(R.id.iv_kind_good_list_buy);
    }



}
