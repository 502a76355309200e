/*
 * Binds coupon entries to card rows sized from the screen width. Each row gets a price, kind,
 * minimum-spend and validity text, then its look is chosen from the entry's used state. State 0
 * shows the blue banner with the layout's own text colors and no state icon; states 1 and 2 gray
 * out the banner and texts and show a used or expired icon. Because rows are recycled, each of
 * these branches resets what the others change, and the original colors are captured once for that
 * purpose.
 */
package com.hzy.meigayu.minecard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.MineCardInfo;
import com.hzy.meigayu.util.AttrUtils;
import com.hzy.meigayu.util.DisplayUtil;

import java.util.List;

public class MineCardAdapter extends BaseQuickAdapter {
    /**
     * Card width in pixels, computed once in the constructor; the card height is half of it.
     */
    private int itemWidth;
    private Context context;
    private ColorStateList priceTextColors;
    private ColorStateList logoTextColors;

    public MineCardAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Screen width minus 8dp margin on each side
        itemWidth = DisplayUtil.getScreenWidth(this.context) - DisplayUtil.dip2px(this.context, 8.0F) * 2;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // Casts the raw item, so the list must contain only coupon result entries or a
        // ClassCastException follows.
        convertCard(baseViewHolder, (MineCardInfo.DetailEntity.BonusListEntity.ResultEntity)o);
    }
    protected void convertCard(BaseViewHolder baseViewHolder, MineCardInfo.DetailEntity.BonusListEntity.ResultEntity item) {
        RelativeLayout rl_card_content = baseViewHolder.getView(R.id.fl_card_content);
        // If the screen width is 1080 px and 8 dp converts to 24 px, itemWidth is 1032 and the
        // card is laid out at 1032 by 516.
        rl_card_content.setLayoutParams(new FrameLayout.LayoutParams(itemWidth,itemWidth/2));
        baseViewHolder
                .setText(R.id.tv_card_price, AttrUtils.formatPriceWithSize(item.getType_money(),30))
                .setText(R.id.tv_card_kind,item.getType_name())
                .setText(R.id.tv_card_use_part,"满"+item.getMin_goods_amount()+"可用")
                .setText(R.id.tv_card_time,item.getUse_start_date()+"--"+item.getUse_end_date());
        ImageView ivCardState = baseViewHolder.getView(R.id.iv_card_state);
        TextView tvCardLogo = baseViewHolder.getView(R.id.tv_card_logo);
        // Captured on the first bind, before any row has been recolored, so these are the colors
        // from the layout. Case 0 reapplies them to recycled rows that were grayed while showing
        // another coupon.
        if (priceTextColors == null) {
            priceTextColors = ((TextView) baseViewHolder.getView(R.id.tv_card_price)).getTextColors();
            logoTextColors = tvCardLogo.getTextColors();
        }
        // Any other used value changes nothing here, so a recycled row keeps the banner, colors
        // and icon it last had.
        switch (item.getUsed()) {
            case 0:
                setStateIconHidden(ivCardState,true);
                baseViewHolder.setImageResource(R.id.iv_card_top,R.mipmap.ic_shop_card_top_blue);
                TextView tv_card_price = baseViewHolder.getView(R.id.tv_card_price);
                tv_card_price.setTextColor(priceTextColors);
                tvCardLogo.setTextColor(logoTextColors);
                break;
            case 1:
                setStateIconHidden(ivCardState,false);
                baseViewHolder.setImageResource(R.id.iv_card_top,R.mipmap.ic_shop_card_top_gray);
                baseViewHolder.setTextColor(R.id.tv_card_price,context.getResources().getColor(R.color.else_text_color2)).
                        setTextColor(R.id.tv_card_logo,context.getResources().getColor(R.color.else_text_color2));

                ivCardState.setImageResource(R.mipmap.ic_shop_card_used);
                break;
            case 2:
                setStateIconHidden(ivCardState,false);
                baseViewHolder.setImageResource(R.id.iv_card_top,R.mipmap.ic_shop_card_top_gray);
                baseViewHolder.setTextColor(R.id.tv_card_price,context.getResources().getColor(R.color.else_text_color2)).
                        setTextColor(R.id.tv_card_logo,context.getResources().getColor(R.color.else_text_color2));

                ivCardState.setImageResource(R.mipmap.ic_shop_card_data_delay);
                break;
        }
    }

    /**
     * Only switches between VISIBLE and GONE; an icon that is INVISIBLE stays as it is in both
     * directions.
     */
    private void setStateIconHidden(ImageView stateIcon, boolean hidden) {
        if (hidden) {
            if (stateIcon.getVisibility() == View.VISIBLE) {
                stateIcon.setVisibility(View.GONE);
            }
        } else {
            if (stateIcon.getVisibility() == View.GONE) {
                stateIcon.setVisibility(View.VISIBLE);
            }
        }

    }
}
