package com.lorlalia.sdk.inner.ui.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.lorlalia.sdk.inner.platform.ControlUI;

class RegisterPhoneClickListener implements DialogInterface.OnClickListener {
    final PhoneLoginHandler loginHandler;

    final AlertDialog alertDialog;

    RegisterPhoneClickListener(PhoneLoginHandler phoneLoginHandler, AlertDialog alertDialog) {
        this.loginHandler = phoneLoginHandler;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The alert and the login dialog's loading indicator both close before the
        // switch, so neither stays over the phone registration screen.
        this.alertDialog.dismiss();
        this.loginHandler.self.dismissLoading();
        ControlUI.getInstance().showLogin(this.loginHandler.self.context, ControlUI.LOGIN_TYPE.REG_PHONE);
    }
}
