/*
 * Holds one goods item of a home floor: id, image, name and price. It doesn't extend BaseInfo, so
 * it has no msg of its own.
 */
package com.hzy.meigayu.info;

/**
 * A goods item of a home page floor.
 */
public class HomeGoodsListInfo {
    private int goods_id;
    private String image;
    private String name;
    private double price;

    public int getGoods_id() {
        return goods_id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
