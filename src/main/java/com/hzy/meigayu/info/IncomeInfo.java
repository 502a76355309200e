/*
 * Wraps a page of balance changes three levels deep: detail, then rechage_list with the page
 * count, then result rows of message, time, type and money. Getters return the held references, so
 * a caller that changes a returned list changes this object's data.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * A page of balance changes.
 */
public class IncomeInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private RechageListEntity rechage_list;

        public RechageListEntity getRechage_list() {
            return rechage_list;
        }

        public static class RechageListEntity {
            private int totalPageCount;
            private List<ResultEntity> result;

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public List<ResultEntity> getResult() {
                return result;
            }

            public static class ResultEntity {
                private String message;
                /**
                 * create_time and money are strings, so sorting or summing needs parsing; compared
                 * as text, "10.00" sorts before "9.00".
                 */
                private String create_time;
                private int type;
                private String money;

                public String getMessage() {
                    return message;
                }

                public String getCreate_time() {
                    return create_time;
                }

                public int getType() {
                    return type;
                }

                public String getMoney() {
                    return money;
                }
            }
        }
    }
}
