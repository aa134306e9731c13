/*
 * Asks ControlUI to dismiss its dialogs, then opens the ID verification web page using the owning
 * dialog's context.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.view.View;

import com.lorlalia.sdk.inner.platform.ControlUI;

class IdVerificationClickListener implements View.OnClickListener {
    final IdVerificationDialog dialog;

    IdVerificationClickListener(IdVerificationDialog idDialog) {
        this.dialog = idDialog;
    }

    public void onClick(View view) {
        ControlUI.getInstance().dismissDialogs();
        ControlUI.getInstance().showWeb(this.dialog.context, ControlUI.WEB_TYPE.ID_VERIFICATION);
    }
}
