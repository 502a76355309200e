/*
 * Binds each bonus entry of UseCardInfo into a card-shaped list row. The constructor fixes one
 * card width from the screen size, and convert sizes every row to that width at a 2:1 ratio before
 * filling in price, kind, use threshold and validity range.
 */
package com.hzy.meigayu.minecard;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.DisplayUtil;

import java.util.List;

public class UseCardAdapter extends BaseQuickAdapter<UseCardInfo.DetailBean.BonusListBean, BaseViewHolder> {

    private Context mContext;
    private int cardWidth; //卡券宽度

    public UseCardAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        mContext = context;
        // Screen width less twice the pixel value of 8dp from DisplayUtil; if 8dp converts to
        // 24px, a 1080px screen gives 1080 - 48 = 1032px.
        cardWidth = DisplayUtil.getScreenWidth(mContext) - 2 * DisplayUtil.dip2px(mContext, 8f);
    }

    @Override
    protected void convert(BaseViewHolder helper, UseCardInfo.DetailBean.BonusListBean item) {
        RelativeLayout relative = helper.getView(R.id.fl_card_content);
        // Height is half the width, so a 1032px card is 516px tall; the params are
        // FrameLayout.LayoutParams, so the parent layout must accept them.
        relative.setLayoutParams(new FrameLayout.LayoutParams(cardWidth, cardWidth / 2));
        helper.setText(R.id.tv_card_price, AttrUtils.formatIntPriceWithSize(item.getPrice(), 30))
                .setText(R.id.tv_card_kind, item.getKindName())
                .setText(R.id.tv_card_use_part, "满" + item.getThreshold() + "可用")
                .setText(R.id.tv_card_time, item.getStartTime() + "--" + item.getEndTime());
        ImageView iv_card_state = helper.getView(R.id.iv_card_state);
    }
}
