/*
 * Holds the parsed answer to a card recharge: the amount, uname, sn and create_time.
 */
package com.hzy.meigayu.info;

import java.io.Serializable;

/**
 * A recharge made with a card.
 */
public class ChargeInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    /**
     * Serializable, unlike the outer ChargeInfo, so the detail alone can be passed where a
     * Serializable is required.
     */
    public static class DetailEntity implements Serializable {
        private int card_money;
        private String uname;
        private String sn;
        /**
         * A String here, unlike the numeric create_time of orders.
         */
        private String create_time;

        public int getCard_money() {
            return card_money;
        }

        public String getUname() {
            return uname;
        }

        public String getSn() {
            return sn;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
