/*
 * One row of the logistics list. It holds an item type from the four constants, which
 * LogisticsAdapter maps to a layout, and the DetailEntity of the whole reply; every row built from
 * one reply shares the same DetailEntity.
 */
package com.hzy.meigayu.catlogistics;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.meigayu.info.LogisticsInfo;

public class LogisticsMultipleItem implements MultiItemEntity {
    public static final int TYPE_THEN = 2;
    public static final int TYPE_END = 3;
    public static final int TYPE_GOODS = 4;
    public static final int TYPE_EMPTY = 5;

    private int itemType;
    private LogisticsInfo.DetailEntity detail;
    private int spanSize;

    public LogisticsMultipleItem(int itemType, LogisticsInfo.DetailEntity detail) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.detail = detail;
    }

    /**
     * The adapter reads the tracking entries, carrier data and goods list from this shared detail,
     * whatever the row type.
     */
    public LogisticsInfo.DetailEntity getDetail() {
        return detail;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public void setDetail(LogisticsInfo.DetailEntity detail) {
        this.detail = detail;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
