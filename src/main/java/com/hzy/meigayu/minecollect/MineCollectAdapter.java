/*
 * Renders collected goods rows and tracks which positions are checked for batch deletion.
 * checkedMap maps each row position to its checked flag and selectedCount counts the checked rows.
 * setNewData, toggleAll, toggleItem and clearSelected each rewrite both of them, and convert adds
 * a false entry for any position it meets without one. Select-all and emptiness changes go to the
 * registered OnDeleteClearListener. getSelectedGoodsIds turns the checked positions into the
 * comma-separated ids the activity sends for deletion.
 */
package com.hzy.meigayu.minecollect;

import android.net.Uri;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.MineCollectInfo;
import com.hzy.meigayu.util.AttrUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectAdapter extends BaseQuickAdapter<MineCollectInfo.DetailEntity.CollectListEntity.ResultEntity, BaseViewHolder> {
    private OnDeleteClearListener deleteListener;
    /**
     * Keys are layout positions, not goods ids, so removing rows means renumbering the map, as
     * clearSelected does.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();

    private int selectedCount;

    public MineCollectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, false);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectInfo.DetailEntity.CollectListEntity.ResultEntity item) {
        int pos = helper.getLayoutPosition();
        // A position added by addData has no entry yet, so it starts unchecked.
        if (checkedMap.get(pos) == null) {
            checkedMap.put(pos, false);
            helper.setImageResource(R.id.iv_collect_select, R.mipmap.ic_shop_shop_car_unselect_goods);
        } else if (checkedMap.get(pos))
            helper.setImageResource(R.id.iv_collect_select, R.mipmap.ic_shop_shop_car_select_goods);
        else helper.setImageResource(R.id.iv_collect_select, R.mipmap.ic_shop_shop_car_unselect_goods);
        helper.addOnClickListener(R.id.rl_collect_select)
                .setText(R.id.tv_collect_goods_name, item.getName())//商品名称
                .addOnClickListener(R.id.btn_collect_buy) //立即购买
                .setText(R.id.tv_collect_goods_price, AttrUtils.formatPrice(item.getPrice()));//商品价格
        SimpleDraweeView imageView = helper.getView(R.id.simple_collect_photo);
        if (!TextUtils.isEmpty(item.getThumbnail())) {
            imageView.setImageURI(Uri.parse(item.getThumbnail()));
        } else {
            // An empty thumbnail clears the image, so a recycled view does not keep the previous
            // row's picture.
            imageView.setImageURI((Uri) null);
        }
        if (item.getAddon() != null && item.getAddon().size() != 0) {
            helper.setText(R.id.tv_collect_attr, AttrUtils.joinAddons(item.getAddon()));
        } else {
            helper.setText(R.id.tv_collect_attr, "");
        }

    }

    /**
     * 全选操作,flag为true，说明已经是全选，则点击之后全不选
     */
    public void toggleAll(boolean flag) {
        for (int i = 0; i < getData().size(); i++) {
            if (flag) {
                checkedMap.put(i, false);
            } else {
                // A position without an entry yet counts as unchecked.
                if (!Boolean.TRUE.equals(checkedMap.get(i))) {
                    checkedMap.put(i, true);
                }
            }
        }
        // The count is set straight to 0 or to the row count instead of being recounted.
        if (flag) {
            selectedCount = 0;
        } else selectedCount = getData().size();
        notifyDataSetChanged();
    }

    /**
     * 切换单个条目的选中状态
     */
    public void toggleItem(int position) {
        // Requires an entry for position; setNewData and convert provide one for every bound row.
        boolean selected = checkedMap.get(position);
        if (selected) selectedCount--;
        else selectedCount++;
        checkedMap.put(position, !selected);
        // Any count below the row total reports "not all selected"; reaching the total reports
        // "all selected", as the third check in a three-row list does.
        if (selectedCount < mData.size()) deleteListener.onSelectAllChanged(false);
        else if (selectedCount == getData().size()) deleteListener.onSelectAllChanged(true);

        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List data) {
        // A fresh map with every position false and a zero count, because positions from the old
        // data no longer apply.
        checkedMap = new HashMap<>();
        selectedCount = 0;
        for (int i = 0; i < data.size(); i++) {
            checkedMap.put(i, false);
        }
        super.setNewData(data);
    }

    public String getSelectedGoodsIds() {
        String goodsIds = "";
        // Builds the string with a leading comma and then strips it: checked positions 0 and 2
        // with ids 11 and 33 give ",11,33" and then "11,33"; with nothing checked the result is
        // "".
        for (int i = 0; i < checkedMap.size(); i++) {
            goodsIds = checkedMap.get(i) ? goodsIds + "," + getData().get(i).getGoods_id() : goodsIds;
        }
        goodsIds = TextUtils.isEmpty(goodsIds) ? "" : goodsIds.substring(1);
        return goodsIds;
    }

    public void clearSelected() {
        int totalNum = getData().size();
        int count = 0;
        for (int i = 0; i < totalNum; i++) {
            if (Boolean.TRUE.equals(checkedMap.get(i))) {
                checkedMap.remove(i);
                // Each earlier removal shifts later rows up by one, so the index is reduced by the
                // number removed so far: with positions 1 and 3 checked, remove(1) runs and then
                // remove(2).
                remove(i - count++);
            }
        }
        if (getData().size()==0&&deleteListener!=null) deleteListener.onEmptyChanged(true);
        // Surviving rows are renumbered from 0, and all of them start unchecked.
        for (int i = 0; i < getData().size(); i++) {
            checkedMap.put(i, false);
        }
        selectedCount = 0;
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    public void setDeleteListener(OnDeleteClearListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    interface OnDeleteClearListener {
        void onEmptyChanged(boolean b);
        void onSelectAllChanged(boolean flag);

    }
}
