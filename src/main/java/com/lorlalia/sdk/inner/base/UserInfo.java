package com.lorlalia.sdk.inner.base;

/**
 * What the login check learns of the player: "1" once the play time is used up.
 */
public class UserInfo {
    public String login_time_out;
}
