/*
 * Wraps one row of the multi-type home list. getItemType reports one of the TYPE_ constants, and a
 * MultiItemEntity adapter uses it to choose the row layout. Each constructor stores the payload
 * that its row type reads: a floor row holds a FloorsListEntity, detail-based rows hold a
 * DetailEntity, and the list constructor holds hot-sale entries. header and detail can also be set
 * after construction.
 */
package com.hzy.meigayu.main.homefragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hzy.meigayu.info.HomeInfo;
import com.hzy.meigayu.info.HotSaleInfo;

import java.util.ArrayList;
import java.util.List;

public class MultipleItem implements MultiItemEntity {
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_CATEGORY = 2;
    public static final int TYPE_FLOOR_TITLE = 3;
    public static final int TYPE_FLOOR = 4;
    public static final int TYPE_HOT_SALE = 5;
    public static final int TYPE_SECTION = 6;
    public static final int TYPE_FOOTER = 7;
    public static final int TYPE_TIME_LIMIT = 8;
    public static final int TYPE_GOODS_LIST = 9;
    private HomeInfo.DetailEntity header;
    /**
     * This field is static, so one title is shared by every instance. getTitle returns the same
     * value for all items, and assigning it changes rows that were already built.
     */
    public static String title;
    private int itemType;
    private List<HotSaleInfo.DetailEntity.ListEntity> hotSaleList;
    private List<HomeInfo.DetailEntity.FloorsListEntity> floorList = new ArrayList<>();
    private HomeInfo.DetailEntity.FloorsListEntity floor;
    private HomeInfo.DetailEntity detail;
    public MultipleItem(int itemType) {
        this.itemType = itemType;
    }

    public MultipleItem(int itemType, HomeInfo.DetailEntity.FloorsListEntity floor) {
        this.itemType = itemType;
        this.floor = floor;
    }

    public MultipleItem(int itemType, HomeInfo.DetailEntity detail) {
        this.itemType = itemType;
        this.detail = detail;
    }

    public MultipleItem(int itemType, List<HotSaleInfo.DetailEntity.ListEntity> list) {
        this.itemType = itemType;
        this.hotSaleList = list;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Reads from detail, so detail must first be set through the DetailEntity constructor or
     * setDetail. With detail null, this call throws a NullPointerException.
     */
    public List<HotSaleInfo.DetailEntity.ListEntity> getGoodsList() {
        return detail.getList();
    }

    public HomeInfo.DetailEntity.FloorsListEntity getFloor() {
        return floor;
    }

    public HomeInfo.DetailEntity getHeader() {
        return header;
    }

    public void setHeader(HomeInfo.DetailEntity header) {
        this.header = header;
    }

    public HomeInfo.DetailEntity getDetail() {
        return detail;
    }

    public void setDetail(HomeInfo.DetailEntity detail) {
        this.detail = detail;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
