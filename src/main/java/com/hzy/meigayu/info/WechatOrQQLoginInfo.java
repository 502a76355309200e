package com.hzy.meigayu.info;

/**
 * Answer of the third-party login; is_bind is 1 when the identity already has a member, else 0.
 */
public class WechatOrQQLoginInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private int is_bind;

        public int getIs_bind() {
            return is_bind;
        }
    }
}
