package com.hzy.meigayu.info;

/**
 * Envelope of every answer: {code, msg}; code 1 means success (checked by the request callbacks).
 */
public class BaseInfo {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
