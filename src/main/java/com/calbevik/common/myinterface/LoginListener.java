/*
 * Callback for a login attempt, either loginSuccess or loginFail, with no details passed.
 */
package com.calbevik.common.myinterface;

public interface LoginListener {
    void loginSuccess();

    void loginFail();
}
