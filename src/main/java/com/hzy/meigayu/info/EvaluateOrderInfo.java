/*
 * Holds the parsed list of orders that await comments, under detail.order_list. Each item carries
 * goods_id and its server data, plus content, grade and imgs, which the client fills through
 * setters. Orders and items are Serializable, so the filled objects can be serialized whole.
 */
package com.hzy.meigayu.info;

import java.io.Serializable;
import java.util.List;

/**
 * Orders waiting for comments; content, grade and imgs are filled in on the client.
 */
public class EvaluateOrderInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        /**
         * A plain list with no page count, unlike the paged order list.
         */
        private List<OrderListEntity> order_list;

        public List<OrderListEntity> getOrder_list() {
            return order_list;
        }

        /**
         * Serializable along with its items, while the outer answer and DetailEntity are not.
         */
        public static class OrderListEntity implements Serializable {
            private int order_id;
            private String sn;
            private int status;
            private double order_amount;
            private List<OrderItemListEntity> order_item_list;

            public int getOrder_id() {
                return order_id;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public List<OrderItemListEntity> getOrder_item_list() {
                return order_item_list;
            }

            public static class OrderItemListEntity implements Serializable {
                /**
                 * goods_id identifies the goods that the comment is about.
                 */
                private int goods_id;
                private String image;
                private String name;
                private double price;
                private int num;
                private List<AddonList> addon;
                /**
                 * content, grade and imgs have setters, unlike the fields that come from the
                 * server.
                 */
                private String content;
                private int grade;
                private List<String> imgs;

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

                public int getNum() {
                    return num;
                }

                public List<AddonList> getAddon() {
                    return addon;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getGrade() {
                    return grade;
                }

                public void setGrade(int grade) {
                    // Any int is stored; no range is checked here.
                    this.grade = grade;
                }

                public List<String> getImgs() {
                    return imgs;
                }

                /**
                 * Stores the given list itself, so later changes to that list show up here too.
                 */
                public void setImgs(List<String> imgs) {
                    this.imgs = imgs;
                }
            }
        }
    }
}
