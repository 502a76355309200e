/*
 * Holds the member's profile as one DetailEntity of nickname, face, sex, tel and email, read
 * through getters only.
 */
package com.hzy.meigayu.info;

/**
 * The member's profile; sex is 1 male, 2 female.
 */
public class PersonInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private String nickname;
        private String face;
        /**
         * An unwritten sex stays 0, which is neither 1 nor 2, so display code needs a fallback.
         */
        private int sex;
        private String tel;
        private String email;

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        public int getSex() {
            return sex;
        }

        public String getTel() {
            return tel;
        }

        public String getEmail() {
            return email;
        }
    }
}
