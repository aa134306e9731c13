/*
 * Dismiss listener that resets the shared LoginState.dialogShowing flag to false whenever the
 * dialog it is registered on closes.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.DialogInterface;

import com.lorlalia.sdk.inner.ui.LoginState;

class DismissResetListener implements android.content.DialogInterface.OnDismissListener {
  final AgreementDialog self;

  DismissResetListener(AgreementDialog self) {
    this.self = self;
  }

  public void onDismiss(DialogInterface dialog) {
    LoginState.dialogShowing = false;
  }
}
