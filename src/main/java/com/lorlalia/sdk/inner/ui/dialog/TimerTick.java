/*
 * Each tick posts message 2 to the login dialog's handler, so its work runs on the handler's
 * thread rather than the Timer thread.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import java.util.TimerTask;

class TimerTick extends TimerTask {
    final PhoneLoginDialog owner;

    TimerTick(PhoneLoginDialog phoneLoginDialog) {
        this.owner = phoneLoginDialog;
    }

    public void run() {
        this.owner.handler.sendEmptyMessage(2);
    }
}
