/*
 * On any dismissal of the phone login dialog, stops its countdown timer if one was started, hides
 * its loading indicator and clears LoginState.cachedInput so the next dialog starts empty.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.DialogInterface;

import com.lorlalia.sdk.inner.ui.LoginState;

class LoginDismissListener implements DialogInterface.OnDismissListener {
    final PhoneLoginDialog loginDialog;

    LoginDismissListener(PhoneLoginDialog loginDialog) {
        this.loginDialog = loginDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (this.loginDialog.countdownTimer != null) {
            this.loginDialog.countdownTimer.cancel();
        }
        this.loginDialog.dismissLoading();
        LoginState.cachedInput = "";
    }
}
