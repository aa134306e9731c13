/*
 * Click listener that logs an event through EventLogger, then asks ControlUI to open the
 * USER_AGREEMENT web page with the owning AgreementDialog's context.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.view.View;

import com.lorlalia.sdk.inner.log.EventLogger;
import com.lorlalia.sdk.inner.platform.ControlUI;

class UserAgreementListener implements android.view.View.OnClickListener {
  final AgreementDialog self;

  UserAgreementListener(AgreementDialog self) {
    this.self = self;
  }

  public void onClick(View paramView) {
    EventLogger.log("\u6253\u5f00\u7528\u6237\u534f\u8bae");
    ControlUI.getInstance().showWeb(this.self.context, ControlUI.WEB_TYPE.USER_AGREEMENT);
  }
}
