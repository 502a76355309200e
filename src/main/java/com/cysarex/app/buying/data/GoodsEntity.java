/*
 * Goods record from the list response, with helpers that format its two prices and derive stock
 * state from goodscount and sellscounts.
 */
package com.cysarex.app.buying.data;

import java.io.Serializable;
import java.text.DecimalFormat;

public class GoodsEntity implements Serializable{
    public String name;
    public String thumbnail;
    public double price;
    public int goodscount;
    public int sellscounts;
    public int goods_id;
    public double tjprice;

    public String getPrice() {
        // tjprice comes first, then price, both with two decimals. tjprice 99 and price 199.5 give
        // "￥99.00/199.50".
        return "￥" + priceFormat(tjprice) + "/" + priceFormat(price);
    }

    /**
     * 格式化价格格式，例如100.00
     *
     * @param price
     * @return
     */
    private String priceFormat(double price) {
        // The "0.00" pattern always keeps two decimals, so 12.5 formats as "12.50".
        DecimalFormat df = new DecimalFormat("0.00");

        if (price == 0) {
            price = 0;
        }

        return df.format(price);
    }

    /**
     * 计算库存率
     *
     * @return
     */
    public String getInventoryPercent() {
        // Integer math truncates: goodscount 3 and sellscounts 1 give 200 / 3 = "66%". goodscount
        // 0 gives "0%".
        if (goodscount == 0) {
            return "0%";
        }
        return (goodscount - sellscounts) * 100 / goodscount + "%";
    }

    public double getTjprice() {
        return tjprice;
    }

    public int getSellscounts() {
        return sellscounts;
    }

    public int getGoodscount() {
        return goodscount;
    }

    public double getGoodsPrice() {
        return  price;
    }

    /**
     * 是否已抢完
     *
     * @return
     */
    public boolean isNoMore() {
        // sellscounts is treated as remaining stock, so zero means sold out. The adapter uses this
        // to unselect the button.
        return sellscounts == 0;
    }
}
