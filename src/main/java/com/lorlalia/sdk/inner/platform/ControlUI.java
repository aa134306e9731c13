package com.lorlalia.sdk.inner.platform;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

import com.lorlalia.sdk.inner.log.EventLogger;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.ui.dialog.AgreementDialog;
import com.lorlalia.sdk.inner.ui.dialog.ContactDialog;
import com.lorlalia.sdk.inner.ui.dialog.LoginTask;
import com.lorlalia.sdk.inner.ui.dialog.LogoutTipDialog;
import com.lorlalia.sdk.inner.ui.dialog.PhoneLoginDialog;
import com.lorlalia.sdk.inner.ui.dialog.ResetPasswordDialog;
import com.lorlalia.sdk.inner.ui.dialog.TipDialog;
import com.lorlalia.sdk.inner.utils.DialogUtils;

/**
 * Shows the SDK's screens, one at a time, and its web pages.
 */
public class ControlUI {
    public enum LOGIN_TYPE {LOGIN, REG_PHONE, FORGET, CONTACT, TIP}

    public enum WEB_TYPE {USER_AGREEMENT, ID_VERIFICATION, USER, GAME, NEWS, GIFT, SERVICE}

    private static final ControlUI instance = new ControlUI();

    private static Handler handler;

    public static ControlUI getInstance() {
        return instance;
    }

    /**
     * The host's Handler, if it handed one in: each login sends it the server's code.
     */
    public static Handler getHandler() {
        return handler;
    }

    public static void setHandler(Handler hostHandler) {
        handler = hostHandler;
    }

    /**
     * LOGIN while the agreement screen shows does nothing; otherwise the screen that shows is
     * closed and the asked one shown in its place.
     */
    public void showLogin(Context context, LOGIN_TYPE type) {
        if (type == LOGIN_TYPE.LOGIN && LoginState.dialogShowing) return;
        dismissDialogs();
        switch (type) {
            case LOGIN:
                LoginState.dialogShowing = true;
                DialogUtils.dialog = new AgreementDialog(context);
                break;
            case REG_PHONE:
                DialogUtils.dialog = new PhoneLoginDialog(context);
                break;
            case FORGET:
                DialogUtils.dialog = new ResetPasswordDialog(context);
                break;
            case CONTACT:
                DialogUtils.dialog = new ContactDialog(context);
                break;
            default:
                DialogUtils.dialog = new TipDialog(context);
        }
        DialogUtils.dialog.show();
    }

    public void dismissDialogs() {
        if (DialogUtils.dialog != null) DialogUtils.dialog.dismiss();
    }

    public void showWeb(Context context, WEB_TYPE type) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SdkHub.getInstance().getBaseInfo().serverUrl + "/web/" + type));
        // FloatMenuService passes itself, and a Context outside an activity needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Logs in on the phone screen with the account and password, as its login button does.
     */
    public void autoLogin(String account, String password) {
        showLogin(SdkHub.getInstance().getContext(), LOGIN_TYPE.REG_PHONE);
        new Thread(new LoginTask((PhoneLoginDialog) DialogUtils.dialog, account, password)).start();
    }

    public void onLoginStart() {
        EventLogger.log("手机登录");
    }

    public void showLoginTimeout(String msg) {
        new LogoutTipDialog(SdkHub.getInstance().getContext(), msg).show();
    }

    public void showErrorMessage(String msg) {
        Toast.makeText(SdkHub.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
