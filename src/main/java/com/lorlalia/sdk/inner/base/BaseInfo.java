package com.lorlalia.sdk.inner.base;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's state: what the last login and the reset screen hold, and the server address.
 */
public class BaseInfo {
    public String gSessionId;
    public String gUid;
    public String nickName;
    public String isPhoneReg;
    public String auth;
    public String resetAcc;
    public String resetPass;

    public boolean isBinding;

    public LoginResult loginResult;

    public List<LoginRecord> loginList = new ArrayList<LoginRecord>();

    public LoginRecord login;

    /**
     * The sign-in server, from the manifest's meta-data "sdk_server".
     */
    public String serverUrl;
}
