/*
 * Holds one page of goods as read-only data: DetailEntity pairs the page count with rows of id,
 * image, name and price. Nothing here sets the fields, so getters give null, 0 or 0.0 until the
 * private fields are written directly.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * One page of a goods list (search, category, hot sale).
 */
public class HotSaleInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private int totalPage;
        private List<ListEntity> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private int goods_id;
            private String image;
            private String name;
            /**
             * Price is a double, so sums such as 0.1 + 0.2 give 0.30000000000000004; round or
             * format before display.
             */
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
    }
}
