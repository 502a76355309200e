/*
 * Wraps a parsed answer whose detail holds a single callback string, the notify URL, beside the
 * inherited msg.
 */
package com.hzy.meigayu.info;

/**
 * Alipay notify URL for an order.
 */
public class AlipayInfo extends BaseInfo {
    private DetailEntity detail;

    public DetailEntity getDetail() {
        return detail;
    }

    public static class DetailEntity {
        private String callback;

        public String getCallback() {
            return callback;
        }
    }
}
