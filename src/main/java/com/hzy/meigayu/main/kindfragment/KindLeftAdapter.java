/*
 * Renders the left category list, painting the row at selectedPosition with shop_bg_color and
 * every other row white. KindFragment moves the highlight through setSelectedPosition, which
 * redraws every row.
 */
package com.hzy.meigayu.main.kindfragment;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.KindInfo;

import java.util.List;

public class KindLeftAdapter extends BaseQuickAdapter<KindInfo.DetailBean.CatListBean, BaseViewHolder> {
    private int selectedPosition = 0;
    private Context context;

    public KindLeftAdapter(int layoutResId, List<KindInfo.DetailBean.CatListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, KindInfo.DetailBean.CatListBean item) {
        convertBean(helper, item);
    }


    protected void convertBean(BaseViewHolder helper, KindInfo.DetailBean.CatListBean item) {
        helper.setText(R.id.tv_kind_left_type, item.getName());
        // Both branches set a color because rows are reused. A row that was highlighted must be
        // reset to white when it is bound to another position.
        if (helper.getAdapterPosition() == selectedPosition) {
            helper.getView(R.id.rl_kind_left_background).
                    setBackgroundColor(context.getResources().getColor(R.color.shop_bg_color));
        } else {
            helper.getView(R.id.rl_kind_left_background).
                    setBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the previously selected row and the newly selected
        // row need rebinding.
        notifyDataSetChanged();
    }
}
