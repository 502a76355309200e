/*
 * Renders each area entity as a single text row showing its area name. convert delegates to
 * bindItem, so a subclass can change how a row is filled by overriding that one method.
 */
package com.hzy.meigayu.ui.activity.selectcountry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.meigayu.R;
import com.hzy.meigayu.info.SelectCountryInfo;

import java.util.List;

public class SelectCountryAdapter extends BaseQuickAdapter<SelectCountryInfo.DetailEntity.IntlAreaListEntity, BaseViewHolder> {


    public SelectCountryAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCountryInfo.DetailEntity.IntlAreaListEntity item) {
        bindItem(helper,item);
    }

    /**
     * Sets only the area name. The area code is not shown and is read from the adapter's data on
     * click instead.
     */
    protected void bindItem(BaseViewHolder holder, SelectCountryInfo.DetailEntity.IntlAreaListEntity entity) {
        holder.setText(R.id.tv_select_address_area, entity.getIntl_area());
    }
}
