package com.hzy.meigayu.event;

/**
 * Result of a WeChat payment: code 0 paid, -1 failed, -2 cancelled by the user.
 */
public class PayState {
    private final int code;
    private final String message;

    public PayState(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
