/*
 * Holds the server's reply to a submitted order: detail gives the order's sn, its numeric order_id
 * and the amount to pay, all read through getters.
 */
package com.hzy.meigayu.info;

/**
 * A submitted order.
 */
public class UploadOrderInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private String sn;
        private int order_id;
        private double order_amount;

        public String getSn() {
            return sn;
        }

        public int getOrder_id() {
            return order_id;
        }

        public double getOrder_amount() {
            return order_amount;
        }
    }
}
