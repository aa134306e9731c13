/*
 * Applies PhoneLoginDialog results on the handler's looper: message 2 refreshes the code
 * countdown, 1 finishes a login, and 3 handles a registration error.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.lorlalia.sdk.inner.base.BaseInfo;
import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.utils.Prefs;
import com.lorlalia.sdk.inner.utils.notice.NoticeStore;

class PhoneLoginHandler extends Handler {
  final PhoneLoginDialog self;

  PhoneLoginHandler(PhoneLoginDialog self) {
    this.self = self;
  }

  public void handleMessage(Message paramMessage) {
    BaseInfo localBaseInfo = SdkHub.getInstance().getBaseInfo();

    long currentTimes = System.currentTimeMillis();
    if (paramMessage.what == 2) {
      // Remaining time comes from the shared timestamp, not a tick count, so a reopened dialog
      // shows the true remainder: 45500 ms elapsed gives (120000 - 45500) / 1000 = 74 after
      // integer truncation.
      long elapsed = currentTimes - LoginState.lastAuthCodeTime;
      int remainingTime = (int) ((120000L - elapsed) / 1000L);
      self.updateCountdown(remainingTime);
      if ((remainingTime <= 0) && (self.countdownTimer != null)) {
        self.countdownTimer.cancel();
      }
    } else if (paramMessage.what == 1) {
      self.dismissLoading();
      // Success needs a login object and either a binding or isTip false; otherwise the TIP screen
      // opens. The login type is saved in both branches.
      if ((localBaseInfo.login != null) && ((localBaseInfo.isBinding) || (!localBaseInfo.login.isTip()))) {
        NoticeStore.getInstance(self.context).onLoginSuccess();
        SdkHub.getInstance().onLoginResult(SdkHub.getInstance().getBaseInfo().loginResult);
      } else {
        ControlUI.getInstance().showLogin(self.context, ControlUI.LOGIN_TYPE.TIP);
      }
      Prefs.putString(self.context, "loginType", "phone");
    } else if (paramMessage.what == 3) {
      // Only an exact match with this text produces the alert; the trimmed phone is kept in
      // LoginState.pendingPhone, and the alert uses SdkHub's context.
      if ("\u624b\u673a\u53f7\u5df2\u88ab\u6ce8\u518c".equals(self.errorMessage)) {
        Context context = SdkHub.getInstance().getContext();
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        LoginState.pendingPhone = self.phoneInput.getText().toString().trim();
        alertDialog.setTitle("\u9519\u8bef");
        alertDialog.setMessage("\u8be5\u624b\u673a\u53f7\u5df2\u7ecf\u6ce8\u518c\u8fc7,\u662f\u5426\u4fee\u6539\u8be5\u624b\u673a\u8d26\u53f7\u5bc6\u7801\uff1f");

        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, "\u4fee\u6539\u5bc6\u7801", new ForgotPasswordClickListener(this, context));
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "\u53d6\u6d88", new RegisterPhoneClickListener(this, alertDialog));
        // Because the alert cannot be cancelled, one of its two buttons must close it.
        alertDialog.setCancelable(false);
        alertDialog.show();
      } else {
        // Any other error returns to the REG_PHONE screen and shows errorMessage as a toast.
        self.dismissLoading();
        ControlUI.getInstance().showLogin(self.context, ControlUI.LOGIN_TYPE.REG_PHONE);
        Toast.makeText(self.context, self.errorMessage, Toast.LENGTH_SHORT)
                .show();
      }
    }
  }
}
