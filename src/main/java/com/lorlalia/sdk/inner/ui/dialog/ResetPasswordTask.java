/*
 * Sends the reset-password request for the dialog's stored account and posts the outcome to the
 * dialog's handler: 2 on success, 3 with errorMessage set otherwise.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import com.lorlalia.sdk.inner.log.EventLogger;
import com.lorlalia.sdk.inner.net.ApiResponse;
import com.lorlalia.sdk.inner.platform.SdkHub;

class ResetPasswordTask implements Runnable {
    final ResetPasswordDialog resetDialog;

    final String newPassword;

    ResetPasswordTask(ResetPasswordDialog resetPasswordDialog, String newPassword) {
        this.resetDialog = resetPasswordDialog;
        this.newPassword = newPassword;
    }

    public void run() {
        try {
            ApiResponse response = SdkHub.getInstance().getApi().resetPassword(this.resetDialog.resetInfo.resetAcc, this.newPassword);
            EventLogger.debug("重置密码:" + response.toString());
            int code = response.head.getInt("code");
            String msg = response.head.getString("msg");
            // Code 1 also stores the new password in BaseInfo.resetPass; the return skips the
            // failure path below.
            if (code == 1) {
                SdkHub.getInstance().getBaseInfo().resetPass = this.newPassword;
                this.resetDialog.handler.sendEmptyMessage(2);
                return;
            }
            // errorMessage is written before the message is posted so ResetHandler reads the
            // current text; exceptions use a fixed message instead.
            this.resetDialog.errorMessage = msg;
            this.resetDialog.handler.sendEmptyMessage(3);
        } catch (Exception exception) {
            exception.printStackTrace();
            this.resetDialog.errorMessage = "重置密码出错!";
            this.resetDialog.handler.sendEmptyMessage(3);
        }
    }
}
