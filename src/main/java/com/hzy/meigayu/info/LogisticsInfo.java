/*
 * Carries a shipping track beside goods: detail holds loit_view, with message, com, nu and a list
 * of DataEntity steps of context and time, plus a separate goods_list of id, image, name and
 * price. The two lists are siblings, so nothing here links a track step to a goods row.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * Shipping track of an order.
 */
public class LogisticsInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private LoitViewEntity loit_view;
        private List<GoodsListEntity> goods_list;

        public LoitViewEntity getLoit_view() {
            return loit_view;
        }

        public List<GoodsListEntity> getGoods_list() {
            return goods_list;
        }

        public static class LoitViewEntity {
            private String message;
            private String com;
            private String nu;
            /**
             * data keeps the order it was filled in; time is a string, so reordering by it needs
             * parsing rather than plain text comparison.
             */
            private List<DataEntity> data;

            public String getMessage() {
                return message;
            }

            public String getCom() {
                return com;
            }

            public String getNu() {
                return nu;
            }

            public List<DataEntity> getData() {
                return data;
            }

            public static class DataEntity {
                private String context;
                private String time;

                public String getContext() {
                    return context;
                }

                public String getTime() {
                    return time;
                }
            }
        }

        /**
         * Has the same four fields as the goods rows in HotSaleInfo but is a separate type, so one
         * cannot be passed where the other is expected.
         */
        public static class GoodsListEntity {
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
    }
}
