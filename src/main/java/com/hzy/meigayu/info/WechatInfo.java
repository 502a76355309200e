/*
 * Holds a response made of a numeric code, a message and a nested detail with nonce_str, prepay_id
 * and sign strings. Fields are public and also exposed through plain getters and setters.
 */
package com.hzy.meigayu.info;

public class WechatInfo {

    public int code;
    public DetailEntity detail;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DetailEntity getDetail() {
        return detail;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setDetail(DetailEntity detail) {
        this.detail = detail;
    }

    /**
     * Nested payload with three strings; because its fields are public, the setters are only one
     * way to fill them.
     */
    public static class DetailEntity {

        public String nonce_str;
        public String prepay_id;
        public String sign;

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getSign() {
            return sign;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public void setPrepay_id(String prepay_id) {
            this.prepay_id = prepay_id;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setNonce_str(String nonce_str) {
            this.nonce_str = nonce_str;
        }
    }
}
