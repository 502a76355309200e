package com.hzy.meigayu.info;

/**
 * Answer of member!login.do; advance is the account balance.
 */
public class LoginInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private double advance;

        public double getAdvance() {
            return advance;
        }
    }
}
