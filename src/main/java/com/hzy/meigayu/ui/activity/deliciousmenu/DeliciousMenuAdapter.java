/*
 * List adapter for the rows of the menu fragment. Each row is inflated from the given layout, and
 * convert leaves it as the layout defines, binding nothing from the item.
 */
package com.hzy.meigayu.ui.activity.deliciousmenu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DeliciousMenuAdapter extends BaseQuickAdapter {
    public DeliciousMenuAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // 列表项暂未绑定数据
    }
}
