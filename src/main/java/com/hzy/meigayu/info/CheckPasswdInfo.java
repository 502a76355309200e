package com.hzy.meigayu.info;

/**
 * Pay password check; set_password is 0 when no pay password is set yet.
 */
public class CheckPasswdInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private int set_password;

        public int getSet_password() {
            return set_password;
        }
    }
}
