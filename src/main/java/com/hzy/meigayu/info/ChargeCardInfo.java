/*
 * Holds the parsed answer to a recharge card lookup: the card number, the card's money value and
 * uname.
 */
package com.hzy.meigayu.info;

/**
 * A recharge card looked up by its number.
 */
public class ChargeCardInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private String uname;
        private String card_number;
        /**
         * An int, so the card value has no fractional part.
         */
        private int card_money;

        public String getUname() {
            return uname;
        }

        public String getCard_number() {
            return card_number;
        }

        public int getCard_money() {
            return card_money;
        }
    }
}
