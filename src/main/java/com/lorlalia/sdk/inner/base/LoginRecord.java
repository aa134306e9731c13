package com.lorlalia.sdk.inner.base;

/**
 * One account that has logged in here, with its token; tip is on until the account is bound.
 */
public class LoginRecord {
    public final String account;

    public final String token;

    private final boolean tip;

    public LoginRecord(String account, String token, boolean tip) {
        this.account = account;
        this.token = token;
        this.tip = tip;
    }

    public boolean isTip() {
        return this.tip;
    }
}
