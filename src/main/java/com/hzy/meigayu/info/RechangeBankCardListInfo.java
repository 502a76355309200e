/*
 * Lists the member's refund accounts: detail wraps card_no_list, whose entries carry id, card
 * number, card name, type and bank, plus a select flag that has the only setter in these classes.
 */
package com.hzy.meigayu.info;

import java.util.List;

/**
 * Refund accounts; type 1 is Alipay; select is kept on the client only.
 */
public class RechangeBankCardListInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private List<CardNoListEntity> card_no_list;

        public List<CardNoListEntity> getCard_no_list() {
            return card_no_list;
        }

        public static class CardNoListEntity {
            private int id;
            private String card_no;
            private String card_name;
            private int type;
            private String card_bank;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getCard_no() {
                return card_no;
            }

            public String getCard_name() {
                return card_name;
            }

            public int getType() {
                return type;
            }

            public String getCard_bank() {
                return card_bank;
            }

            public boolean isSelect() {
                return select;
            }

            /**
             * setSelect changes only this entry, so keeping a single selected card means clearing
             * select on every other entry; the flag starts false.
             */
            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
