/*
 * Holds one order in two sibling parts under detail: order_detail carries the header with id, sn,
 * status, create_time, shipping contact and address, title, content, both amounts and shipping
 * type, while order_item lists the goods bought. The header does not reference its items and the
 * items do not carry the order id, so both must be kept together.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * One order with its items.
 */
public class OrderDetailInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private OrderDetailEntity order_detail;
        private List<OrderItemEntity> order_item;

        public OrderDetailEntity getOrder_detail() {
            return order_detail;
        }

        public List<OrderItemEntity> getOrder_item() {
            return order_item;
        }

        public static class OrderDetailEntity {
            private int order_id;
            private String sn;
            private int status;
            /**
             * create_time is a long here but a string in IncomeInfo; its unit is not fixed by this
             * code, so check it before converting to a date.
             */
            private long create_time;
            private String ship_name;
            private String ship_mobile;
            private String shipping_area;
            private String ship_addr;
            private String title;
            private String content;
            /**
             * need_pay_money and order_amount are separate stored doubles, neither derived from
             * the other nor from the items; summing item prices in double can give 0.1 + 0.2 =
             * 0.30000000000000004, so round before comparing with them.
             */
            private double need_pay_money;
            private double order_amount;
            private String shipping_type;

            public int getOrder_id() {
                return order_id;
            }

            public String getSn() {
                return sn;
            }

            public int getStatus() {
                return status;
            }

            public long getCreate_time() {
                return create_time;
            }

            public String getShip_name() {
                return ship_name;
            }

            public String getShip_mobile() {
                return ship_mobile;
            }

            public String getShipping_area() {
                return shipping_area;
            }

            public String getShip_addr() {
                return ship_addr;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public double getNeed_pay_money() {
                return need_pay_money;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public String getShipping_type() {
                return shipping_type;
            }
        }

        public static class OrderItemEntity {
            private int goods_id;
            private String image;
            private String name;
            private double price;
            private int num;
            private List<AddonList> addon;
            /**
             * state belongs to each item, apart from the header's status, so items in one order
             * can hold different values.
             */
            private int state;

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

            public int getState() {
                return state;
            }
        }
    }
}
