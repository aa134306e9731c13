/*
 * When the reset dialog closes, hides its progress and blanks the stored account and password;
 * ResetHandler reads both for auto-login, so message 2 must be handled before dismissal.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.DialogInterface;

class ResetDismissListener implements DialogInterface.OnDismissListener {
    final ResetPasswordDialog resetDialog;

    ResetDismissListener(ResetPasswordDialog resetPasswordDialog) {
        this.resetDialog = resetPasswordDialog;
    }

    public void onDismiss(DialogInterface dialogInterface) {
        this.resetDialog.hideProgress();
        this.resetDialog.resetInfo.resetAcc = "";
        this.resetDialog.resetInfo.resetPass = "";
    }
}
