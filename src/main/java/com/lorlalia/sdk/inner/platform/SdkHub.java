/*
 * A singleton entry point that the game drives. init stores the context and listener, creates
 * fresh session state and an ApiService, and reads the server address from manifest meta-data;
 * login then opens the agreement screen. When a login succeeds, the login screens call
 * onLoginResult, which starts the floating menu and the login check before it notifies the game,
 * and logout clears the session id and stops the menu. init must come first, because every other
 * method uses the fields it sets.
 */
package com.lorlalia.sdk.inner.platform;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.lorlalia.sdk.inner.base.BaseInfo;
import com.lorlalia.sdk.inner.base.LoginResult;
import com.lorlalia.sdk.inner.base.UserInfo;
import com.lorlalia.sdk.inner.service.ApiService;
import com.lorlalia.sdk.inner.ui.dialog.IdVerificationDialog;
import com.lorlalia.sdk.inner.ui.floatmenu.FloatMenuService;
import com.lorlalia.sdk.inner.utils.DialogUtils;
import com.lorlalia.sdk.inner.utils.task.TaskRunner;

/**
 * The SDK as the game calls it: init, then login; logout after.
 */
public class SdkHub {
    private static final SdkHub instance = new SdkHub();

    private Context context;

    private SdkListener listener;

    private BaseInfo baseInfo;

    private UserInfo userInfo;

    private ApiService api;

    public static SdkHub getInstance() {
        return instance;
    }

    public void init(Context activity, SdkListener listener) {
        this.context = activity;
        this.listener = listener;
        // Each init replaces the session state, so anything held from an earlier BaseInfo or
        // UserInfo is dropped.
        this.baseInfo = new BaseInfo();
        this.userInfo = new UserInfo();
        this.api = new ApiService();
        try {
            // Only NameNotFoundException is caught, and in that case serverUrl stays null.
            this.baseInfo.serverUrl = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("sdk_server");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void login() {
        ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.LOGIN);
    }

    /**
     * Closes the login screens, starts the floating menu and the login check, asks for the real name
     * where the switch is on and none is set, then hands the result to the game.
     */
    public void onLoginResult(LoginResult result) {
        ControlUI.getInstance().dismissDialogs();
        this.context.startService(new Intent(this.context, FloatMenuService.class));
        // The check starts before the verification dialog and the listener call, so it runs
        // whatever the user does next.
        new TaskRunner().checkLogin(result.getSessionId());
        // The verification dialog becomes DialogUtils.dialog, so a later dismissDialogs closes it.
        // The game is still told of the result right after, without waiting for the verification.
        if (result.getTrueNameSwitch() && !result.getTrueName()) {
            DialogUtils.dialog = new IdVerificationDialog(this.context);
            DialogUtils.dialog.show();
        }
        this.listener.onLoginResult(result);
    }

    public void logout() {
        // The session id is cleared before the game's onLogout runs, so the game never sees a
        // session that is still set.
        this.baseInfo.gSessionId = null;
        this.context.stopService(new Intent(this.context, FloatMenuService.class));
        ControlUI.getInstance().dismissDialogs();
        this.listener.onLogout();
    }

    public Context getContext() {
        return this.context;
    }

    public ApiService getApi() {
        return this.api;
    }

    public BaseInfo getBaseInfo() {
        return this.baseInfo;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }
}
