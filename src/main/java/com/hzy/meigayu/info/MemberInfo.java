/*
 * Holds the member page data as one DetailEntity read through getters only, with no list or
 * further nesting.
 */
package com.hzy.meigayu.info;

/**
 * Member page data; member_type 0 ordinary, 1 company group buying, 2 wholesale.
 */
public class MemberInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private String face;
        private String uname;
        private String nickname;
        private double advance;
        private int bonus_count;
        /**
         * An unwritten int stays 0, which reads as the ordinary type, so a missing value and an
         * ordinary member look the same.
         */
        private int member_type;

        public String getFace() {
            return face;
        }

        public String getUname() {
            return uname;
        }

        public String getNickname() {
            return nickname;
        }

        public double getAdvance() {
            return advance;
        }

        public int getBonus_count() {
            return bonus_count;
        }

        public int getMember_type() {
            return member_type;
        }
    }
}
