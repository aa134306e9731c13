/*
 * Handles results posted by ResetPasswordTask: 2 means success and starts auto-login with the
 * stored account and password, 3 shows the errorMessage the task set before posting. Other codes
 * are ignored.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lorlalia.sdk.inner.platform.ControlUI;

class ResetHandler extends Handler {
    final ResetPasswordDialog resetDialog;

    ResetHandler(ResetPasswordDialog resetPasswordDialog) {
        this.resetDialog = resetPasswordDialog;
    }

    public void handleMessage(Message message) {
        // Both branches hide the progress first, so the spinner does not outlive a result.
        if (message.what == 2) {
            this.resetDialog.hideProgress();
            Toast.makeText(this.resetDialog.context, "密码重置成功", Toast.LENGTH_SHORT).show();
            ControlUI.getInstance().autoLogin(this.resetDialog.resetInfo.resetAcc, this.resetDialog.resetInfo.resetPass);
        } else if (message.what == 3) {
            this.resetDialog.hideProgress();
            Toast.makeText(this.resetDialog.context, this.resetDialog.errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
