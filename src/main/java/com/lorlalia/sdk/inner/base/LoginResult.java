/*
 * Holds the outcome of a login as plain get/set properties, which SdkHub.onLoginResult reads and
 * then passes unchanged to the game's SdkListener. Its sessionId starts the background login
 * check, and the true-name pair decides whether the ID verification dialog opens before the game
 * is told.
 */
package com.lorlalia.sdk.inner.base;

/**
 * What a login hands to the game.
 */
public class LoginResult {
    private String uuid;
    private String nickname;
    private String username;
    /**
     * SdkHub.onLoginResult hands this value to the login check, not BaseInfo.gSessionId.
     */
    private String sessionId;
    private String trueNameType;
    /**
     * These are boxed Booleans, and SdkHub.onLoginResult unboxes trueName and trueNameSwitch, so
     * both must be set before a result reaches it, or the unboxing throws a NullPointerException.
     */
    private Boolean trueName;
    private Boolean trueNameSwitch;
    private Boolean oldUser;
    private Boolean adult;
    private String extension;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setTrueNameType(String trueNameType) {
        this.trueNameType = trueNameType;
    }

    public Boolean getTrueName() {
        return trueName;
    }

    public void setTrueName(Boolean trueName) {
        this.trueName = trueName;
    }

    public Boolean getTrueNameSwitch() {
        return trueNameSwitch;
    }

    public void setTrueNameSwitch(Boolean trueNameSwitch) {
        this.trueNameSwitch = trueNameSwitch;
    }

    public void setOldUser(Boolean oldUser) {
        this.oldUser = oldUser;
    }

    public void setAdult(Boolean adult) {
        this.adult = adult;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
