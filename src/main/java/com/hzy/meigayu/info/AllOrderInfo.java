/*
 * Holds one parsed page of orders, nested as detail.order_list.result, with totalPageCount giving
 * the number of pages. Each order carries its amount, status, time and items. status and close
 * have setters, so the client can change an order in place.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of orders; create_time in seconds; close is kept on the client only.
 */
public class AllOrderInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        /**
         * The page sits one level deeper, under order_list.
         */
        private OrderListEntity order_list;

        public OrderListEntity getOrder_list() {
            return order_list;
        }

        public static class OrderListEntity {
            private List<ResultEntity> result;
            /**
             * The total number of pages, used to decide whether another page can be requested.
             */
            private int totalPageCount;

            public List<ResultEntity> getResult() {
                return result;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public static class ResultEntity {
                private int order_id;
                private String sn;
                private int status;
                /**
                 * A double, so sums such as 0.1 + 0.2 come out as 0.30000000000000004; format the
                 * value before showing it.
                 */
                private double order_amount;
                /**
                 * Seconds, not milliseconds: multiply by 1000 before building a Date, so 60
                 * becomes 60000.
                 */
                private long create_time;
                private List<OrderItemListEntity> order_item_list;
                /**
                 * Kept on the client only and changed through setClose.
                 */
                private boolean close;

                public int getOrder_id() {
                    return order_id;
                }

                public String getSn() {
                    return sn;
                }

                public int getStatus() {
                    return status;
                }

                /**
                 * Lets the status be changed in place on the client.
                 */
                public void setStatus(int status) {
                    this.status = status;
                }

                public double getOrder_amount() {
                    return order_amount;
                }

                public long getCreate_time() {
                    return create_time;
                }

                public List<OrderItemListEntity> getOrder_item_list() {
                    return order_item_list;
                }

                public boolean isClose() {
                    return close;
                }

                public void setClose(boolean close) {
                    this.close = close;
                }

                public static class OrderItemListEntity {
                    private String image;
                    private String name;
                    private double price;
                    private int num;
                    /**
                     * The item's chosen attributes, each a name/value pair.
                     */
                    private List<AddonList> addon;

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
                }
            }
        }
    }
}
