/*
 * The positive button of the logout confirmation. It writes the token through Prefs, using the
 * service as its Context, then runs SdkHub.logout, which stops the float menu service and tells
 * the game.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import android.content.DialogInterface;

import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.utils.Prefs;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final FloatMenuService service;

    LogoutConfirmListener(FloatMenuService service) {
        this.service = service;
    }

    /**
     * The stored token is blanked before the SDK logs out.
     */
    public void onClick(DialogInterface dialogInterface, int which) {
        Prefs.putString(this.service, "token", "");
        SdkHub.getInstance().logout();
    }
}
