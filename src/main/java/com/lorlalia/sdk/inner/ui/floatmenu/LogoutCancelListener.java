/*
 * The negative button of the float menu's logout dialog. It dismisses FloatMenuService.dialog and
 * leaves the session as it was.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.content.DialogInterface;

class LogoutCancelListener implements DialogInterface.OnClickListener {
    final FloatMenuService service;

    LogoutCancelListener(FloatMenuService service) {
        this.service = service;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        this.service.dialog.dismiss();
    }
}
