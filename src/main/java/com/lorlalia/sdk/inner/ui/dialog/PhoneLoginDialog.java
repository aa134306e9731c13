/*
 * Builds a phone-number and verification-code login form inside the ContentDialog frame. The code
 * button validates the number, requests a code and starts a one-second TimerTick schedule. The
 * login button hands phone and code to a background LoginTask behind a loading dialog.
 * PhoneLoginHandler reads errorMessage, phoneInput and countdownTimer and calls updateCountdown
 * and dismissLoading to apply results. The code cooldown lives in the static
 * LoginState.lastAuthCodeTime, so it outlasts any single dialog instance.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.ui.loading.LoadingDialog;
import com.lorlalia.sdk.inner.ui.uiUtils;
import com.lorlalia.sdk.inner.utils.notice.NoticeStore;

import java.util.Timer;

public class PhoneLoginDialog extends ContentDialog
  implements View.OnClickListener {
  /**
   * Read by PhoneLoginHandler on message 3: one exact text opens an alert, and any other value is
   * shown as a toast.
   */
  String errorMessage = "";

  /**
   * These values match the literal what codes that PhoneLoginHandler tests (1 login result, 2
   * countdown tick, 3 registration error), so both sides must change together.
   */
  private final int countdownMessage = 2;

  private final int loginMessage = 1;

  private Button authButton;

  private Button loginButton;

  private EditText authInput;

  EditText phoneInput;

  /**
   * Package-visible so the handler can cancel it once the remaining time reaches zero.
   */
  Timer countdownTimer;

  private final int registerMessage = 3;

  /**
   * Non-null while a login is in flight; onClick ignores login taps while it is set, which blocks
   * duplicate submissions.
   */
  private Dialog loadingDialog;

  protected NoticeStore noticeStore;

  Handler handler = new PhoneLoginHandler(this);

  public PhoneLoginDialog(Context paramContext) {
    super(paramContext);
  }

  /**
   * Returns null when the number is valid, else an error text: "13812345678" passes, "12812345678"
   * fails on its second digit, and "1381234567" fails on length.
   */
  private String validatePhone(String phone) {
    if (TextUtils.isEmpty(phone))
      return "error\uff1a\u624b\u673a\u53f7\u4e3a\u7a7a\uff01";
    if ((11 != phone.length()) | (!phone.matches("[1][23456789]\\d{9}"))) {
      return "error: \u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef!";
    }
    return null;
  }

  /**
   * A positive count disables the button and shows the seconds left; zero or below restores the
   * normal background, text and enabled state.
   */
  @TargetApi(16)
  void updateCountdown(int remainingSeconds) {
    if (remainingSeconds > 0) {
      authButton.setBackground(uiUtils.getDisabledBackground());
      authButton.setText(remainingSeconds + "\u79d2\u5185\u6709\u6548");
      authButton.setEnabled(false);
    } else {
      authButton.setBackground(uiUtils.getButtonBackground());
      authButton.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
      authButton.setEnabled(true);
    }
  }

  // On resume, continue a countdown still inside the 120 s window; otherwise request a new code at most once per window.
  private void startCountdown(String phone, boolean paramBoolean) {
    long currentTimes = System.currentTimeMillis();
    // Resume case: a code sent 30 s ago restarts the display, and the handler then shows (120000 -
    // 30000) / 1000 = 90; past 120 s no timer starts.
    if (paramBoolean) {
      if (currentTimes - LoginState.lastAuthCodeTime > 120000L) return;
    } else {
      if (currentTimes - LoginState.lastAuthCodeTime <= 120000L) return;
      // The timestamp is set before the request, so the window counts from the tap whatever the
      // request returns.
      LoginState.lastAuthCodeTime = currentTimes;
      SdkHub.getInstance().getApi().sendAuthCode(phone);
    }

    this.countdownTimer = new Timer();
    // A zero delay makes the first tick run at once, so the button switches to countdown text
    // without waiting a second.
    this.countdownTimer.schedule(new TimerTick(this), 0L, 1000L);
  }

  private boolean isPhoneEmpty() {
    return TextUtils.isEmpty(this.phoneInput.getText().toString().trim());
  }

  private void submitLogin() {
    String phone = this.phoneInput.getText().toString().trim();
    String auth = this.authInput.getText().toString().trim();
    // The code is written to the shared BaseInfo before validation, so an empty code is stored
    // too.
    SdkHub.getInstance().getBaseInfo().auth = auth;
    if ((!TextUtils.isEmpty(phone)) && (!TextUtils.isEmpty(auth))) {
      // Only with both fields non-empty does the login start; LoginTask runs on its own thread,
      // and the handler's result messages dismiss the loading dialog.
      ControlUI.getInstance().onLoginStart();
      showLoading();
      new Thread(new LoginTask(this, phone, auth)).start();
    } else {
      Toast.makeText(this.context, "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Clearing the field re-enables the login button in onClick and lets showLoading build a fresh
   * dialog; with none showing it does nothing.
   */
  final void dismissLoading() {
    if (this.loadingDialog != null) {
      this.loadingDialog.dismiss();
      this.loadingDialog = null;
    }
  }

  private void showLoading() {
    if (this.loadingDialog == null) {
      this.loadingDialog = new LoadingDialog(this.context, this.phoneInput.getText().toString().trim(), "\u624b\u673a\u767b\u5f55...");
      this.loadingDialog.show();
    }
  }

  /**
   * Weights split each row into tenths: phone row icon 1 and input 9; code row field group 6, gap
   * 0.3 and button 3.7; vertical spacers 0.3 between rows and 1.0 below the login button.
   */
  @Override
  protected LinearLayout createContentView(Context paramContext) {
    LinearLayout localLinearLayout1 = new LinearLayout(paramContext);

    localLinearLayout1.setOrientation(LinearLayout.VERTICAL);
    LinearLayout localLinearLayout2 = uiUtils.createLayout(uiUtils.LAYOUT.INPUT, paramContext);
    localLinearLayout2.setOrientation(LinearLayout.HORIZONTAL);
    localLinearLayout2.addView(createIcon("qiqu_phone_dark", 2.0F, paramContext), horizontalWeight(1.0F));
    this.phoneInput = uiUtils.createInput(uiUtils.INPUT.PHONE, paramContext);
    this.phoneInput.setTextSize(scaledTextSize(12.0F));
    localLinearLayout2.addView(this.phoneInput, horizontalWeight(9.0F));

    LinearLayout localLinearLayout3 = new LinearLayout(paramContext);
    localLinearLayout3.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout localLinearLayout4 = uiUtils.createLayout(uiUtils.LAYOUT.INPUT, paramContext);
    localLinearLayout4.setOrientation(LinearLayout.HORIZONTAL);
    localLinearLayout4.addView(createIcon("qiqu_auth", 2.0F, paramContext), horizontalWeight(1.0F));
    this.authInput = uiUtils.createInput(uiUtils.INPUT.AUTH, paramContext);
    this.authInput.setTextSize(scaledTextSize(12.0F));
    localLinearLayout4.addView(this.authInput, horizontalWeight(5.0F));
    this.authButton = uiUtils.createButton(uiUtils.BTN.AUTH, paramContext);
    // Unlike the other inputs, this size is given explicitly in dip; the single-argument
    // setTextSize uses sp.
    this.authButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, scaledTextSize(11.5F));

    localLinearLayout3.addView(localLinearLayout4, horizontalWeight(6.0F));
    localLinearLayout3.addView(new View(paramContext), horizontalWeight(0.3F));
    localLinearLayout3.addView(this.authButton, horizontalWeight(3.6999998F));
    this.loginButton = uiUtils.createButton(uiUtils.BTN.LOGIN, paramContext);
    this.loginButton.setText("\u624b\u673a\u767b\u5f55");
    this.loginButton.setTextSize(scaledTextSize(14.0F));

    localLinearLayout1.addView(localLinearLayout2, verticalWeight(1.0F));
    localLinearLayout1.addView(new View(paramContext), verticalWeight(0.3F));
    localLinearLayout1.addView(localLinearLayout3, verticalWeight(1.0F));
    localLinearLayout1.addView(new View(paramContext), verticalWeight(0.3F));
    localLinearLayout1.addView(this.loginButton, verticalWeight(1.0F));
    localLinearLayout1.addView(new View(paramContext), verticalWeight(1.0F));
    return localLinearLayout1;
  }

  public void onClick(View paramView) {
    if (paramView == this.backView) {
      ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.LOGIN);
    } else if (paramView == this.authButton) {
      // The number is checked for emptiness first, then for format, and only a valid number
      // reaches startCountdown, where the 120 s window may still ignore the tap.
      if (isPhoneEmpty()) {
        Toast.makeText(this.context, "\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a!", Toast.LENGTH_SHORT).show();
      } else {
        String phone = this.phoneInput.getText().toString().trim();
        String error = validatePhone(phone);
        if (error != null) {
          Toast.makeText(this.context, error, Toast.LENGTH_SHORT).show();
        } else startCountdown(phone, false);
      }
    } else if ((paramView == this.loginButton) && (this.loadingDialog == null)) {
      submitLogin();
    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With the close button hidden and cancel disabled, the back button is the only way out of the
    // form.
    this.closeView.setVisibility(View.INVISIBLE);
    this.backView.setOnClickListener(this);
    this.authButton.setOnClickListener(this);
    this.loginButton.setOnClickListener(this);
    // Resume mode never sends a request, so passing a null phone is fine.
    startCountdown(null, true);
    setCancelable(false);
    setOnDismissListener(new LoginDismissListener(this));
  }
}
