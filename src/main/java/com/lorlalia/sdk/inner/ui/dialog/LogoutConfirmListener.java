/*
 * Confirms logout: writes an empty token to Prefs in place of the saved one, asks SdkHub to log
 * out, then closes the tip dialog.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.view.View;

import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.utils.Prefs;

class LogoutConfirmListener implements View.OnClickListener {
    final LogoutTipDialog dialog;

    LogoutConfirmListener(LogoutTipDialog logoutTipDialog) {
        this.dialog = logoutTipDialog;
    }

    public void onClick(View view) {
        Prefs.putString(this.dialog.context, "token", "");
        SdkHub.getInstance().logout();
        this.dialog.dismiss();
    }
}
