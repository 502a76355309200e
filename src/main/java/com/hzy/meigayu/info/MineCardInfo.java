/*
 * Holds a page of vouchers: detail wraps bonus_list, which pairs totalPageCount with result rows
 * of money, type name, minimum amount, start and end dates and usage state.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of vouchers; used is 0 unused, 1 used, 2 expired.
 */
public class MineCardInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private BonusListEntity bonus_list;

        public BonusListEntity getBonus_list() {
            return bonus_list;
        }

        public static class BonusListEntity {
            private List<ResultEntity> result;
            private int totalPageCount;

            public List<ResultEntity> getResult() {
                return result;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public static class ResultEntity {
                /**
                 * type_money is a double while min_goods_amount is a string, so checking an order
                 * against the minimum means parsing first, e.g. Double.parseDouble("50") gives
                 * 50.0 to compare with the order sum.
                 */
                private double type_money;
                private String type_name;
                private String min_goods_amount;
                private String use_start_date;
                private String use_end_date;
                /**
                 * An unwritten used stays 0, the same as unused, so a row missing this value shows
                 * as usable.
                 */
                private int used;

                public double getType_money() {
                    return type_money;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getMin_goods_amount() {
                    return min_goods_amount;
                }

                public String getUse_start_date() {
                    return use_start_date;
                }

                public String getUse_end_date() {
                    return use_end_date;
                }

                public int getUsed() {
                    return used;
                }
            }
        }
    }
}
