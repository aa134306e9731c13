package com.lorlalia.sdk.inner.platform;

import com.lorlalia.sdk.inner.base.LoginResult;

/**
 * The game's callbacks, handed in to SdkHub.init.
 */
public interface SdkListener {
    void onLoginResult(LoginResult result);

    void onLogout();
}
