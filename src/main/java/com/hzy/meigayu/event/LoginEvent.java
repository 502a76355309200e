/*
 * Carries an integer login status that is set at construction and only read afterwards.
 */
package com.hzy.meigayu.event;

public class LoginEvent {

    private int loginStatus;

    public LoginEvent(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public int getLoginStatus() {
        return loginStatus;
    }
}
