/*
 * Holds a card record as a plain getter and setter tree: the top level carries an id, a name and a
 * DetailBean, the DetailBean holds a list of BonusListBean entries, and each entry carries one
 * bonus's fields. UseCardAdapter renders one BonusListBean per row and reads only price, kindName,
 * threshold, startTime and endTime. The other fields are stored and returned unchanged by their
 * accessors. No accessor validates its input, so a null or empty value passes straight through to
 * whoever reads it.
 */
package com.hzy.meigayu.minecard;

import java.util.List;

public class UseCardInfo {

    private int cardId;
    private String cardName;
    /**
     * Null until setDetail is called, so code that walks down to the bonus list must pass through
     * a non-null detail first.
     */
    private DetailBean detail;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Wraps the bonus list; getBonusList returns exactly the list reference last set, or null if
     * none was set.
     */
    public static class DetailBean {
        private List<BonusListBean> bonusList;

        public List<BonusListBean> getBonusList() {
            return bonusList;
        }

        public void setBonusList(List<BonusListBean> bonusList) {
            this.bonusList = bonusList;
        }

        /**
         * One bonus entry; every int field is 0 and every reference field null until its setter
         * runs.
         */
        public static class BonusListBean {

            private int bonusType;
            private String description;
            /**
             * Printed after startTime with "--" between them, so a card reads start--end; a null
             * value prints as the text null through string concatenation.
             */
            private String endTime;
            private int expireDays;
            /**
             * Typed as Object, so any value shape can be held here; UseCardAdapter never reads it.
             */
            private Object extra;
            /**
             * Shown as-is in the card's kind text view.
             */
            private String kindName;
            private int limitCount;
            /**
             * Passed to AttrUtils.formatIntPriceWithSize with size 30 when a card row is drawn.
             */
            private int price;
            private int quantity;
            private String startTime;
            private int typeId;
            private int useLimit;
            private int validState;
            /**
             * Rendered inside the usage text, so a threshold of 100 shows as 满100可用.
             */
            private int threshold;
            private int status;
            private int bonusStatus;
            private int bonusSource;

            public int getBonusType() {
                return bonusType;
            }

            public void setBonusType(int bonusType) {
                this.bonusType = bonusType;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public int getExpireDays() {
                return expireDays;
            }

            public void setExpireDays(int expireDays) {
                this.expireDays = expireDays;
            }

            public Object getExtra() {
                return extra;
            }

            public void setExtra(Object extra) {
                this.extra = extra;
            }

            public String getKindName() {
                return kindName;
            }

            public void setKindName(String kindName) {
                this.kindName = kindName;
            }

            public int getLimitCount() {
                return limitCount;
            }

            public void setLimitCount(int limitCount) {
                this.limitCount = limitCount;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getQuantity() {
                return quantity;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public int getUseLimit() {
                return useLimit;
            }

            public void setUseLimit(int useLimit) {
                this.useLimit = useLimit;
            }

            public int getValidState() {
                return validState;
            }

            public void setValidState(int validState) {
                this.validState = validState;
            }

            public int getThreshold() {
                return threshold;
            }

            public void setThreshold(int threshold) {
                this.threshold = threshold;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getBonusStatus() {
                return bonusStatus;
            }

            public void setBonusStatus(int bonusStatus) {
                this.bonusStatus = bonusStatus;
            }

            public int getBonusSource() {
                return bonusSource;
            }

            public void setBonusSource(int bonusSource) {
                this.bonusSource = bonusSource;
            }
        }
    }
}
