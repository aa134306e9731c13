/*
 * Dialog button listener that opens the FORGET login screen with the context it was given.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.lorlalia.sdk.inner.platform.ControlUI;

class ForgotPasswordClickListener implements DialogInterface.OnClickListener {
    final PhoneLoginHandler loginHandler;

    final Context context;

    ForgotPasswordClickListener(PhoneLoginHandler phoneLoginHandler, Context context) {
        this.loginHandler = phoneLoginHandler;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is ignored, so any button this is set on opens the same screen.
        ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.FORGET);
    }
}
