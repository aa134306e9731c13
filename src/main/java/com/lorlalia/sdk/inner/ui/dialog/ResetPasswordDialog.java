/*
 * The reset-password screen, which ControlUI shows for FORGET. The constructor copies
 * LoginState.pendingPhone into the shared BaseInfo.resetAcc, which the body then shows as the
 * account. Submitting a non-empty password shows a LoadingDialog and runs ResetPasswordTask on a
 * new thread. errorMessage, handler and hideProgress have package access, within reach of that
 * task and the handler class. Back returns to the phone screen and the contact line opens CONTACT,
 * both through showLogin, which dismisses this dialog first.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlalia.sdk.inner.base.BaseInfo;
import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.ui.loading.LoadingDialog;
import com.lorlalia.sdk.inner.ui.uiUtils;

/**
 * The FORGET screen: a new password for the registered phone, checked by the SMS code typed on
 * the phone screen.
 */
public class ResetPasswordDialog extends ContentDialog implements View.OnClickListener {
    String errorMessage = "";

    /**
     * This is the SdkHub singleton's own BaseInfo, so writing resetAcc changes the session state
     * that other code reads; SdkHub.init must have run before this dialog is built.
     */
    final BaseInfo resetInfo = SdkHub.getInstance().getBaseInfo();

    Handler handler = new ResetHandler(this);

    private EditText passwordInput;

    private Button submitButton;

    private TextView contactView;

    private Dialog progressDialog;

    public ResetPasswordDialog(Context context) {
        super(context);
        // It is set in the constructor, before onCreate builds the body, because createContentView
        // appends resetAcc to the account line.
        this.resetInfo.resetAcc = LoginState.pendingPhone;
    }

    @Override
    protected LinearLayout createContentView(Context ctx) {
        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView accountView = uiUtils.createTextView(uiUtils.TEXT.ACCOUNT, ctx);
        accountView.append(this.resetInfo.resetAcc);
        accountView.setTextSize(scaledTextSize(12.0F));
        LinearLayout inputLayout = uiUtils.createLayout(uiUtils.LAYOUT.INPUT, ctx);
        this.passwordInput = uiUtils.createInput(uiUtils.INPUT.PASSWORD, ctx);
        this.passwordInput.setTextSize(scaledTextSize(12.0F));
        inputLayout.addView(this.passwordInput, horizontalWeight(1.0F));
        this.submitButton = uiUtils.createButton(uiUtils.BTN.LOGIN, ctx);
        this.submitButton.setText("确定");
        this.submitButton.setTextSize(scaledTextSize(14.0F));
        this.contactView = uiUtils.createTextView(uiUtils.TEXT.CONTACT, ctx);
        this.contactView.setTextSize(scaledTextSize(11.0F));
        content.addView(accountView, verticalWeight(1.0F));
        content.addView(inputLayout, verticalWeight(1.0F));
        content.addView(new View(ctx), verticalWeight(0.3F));
        content.addView(this.submitButton, verticalWeight(1.0F));
        content.addView(this.contactView, verticalWeight(1.0F));
        return content;
    }

    /**
     * Setting progressDialog back to null lets the submit button work again, since its branch in
     * onClick needs it to be null.
     */
    void hideProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
            this.progressDialog = null;
        }
    }

    public void onClick(View view) {
        if (view == this.backView) {
            ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.REG_PHONE);
        } else if (view == this.contactView) {
            ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.CONTACT);
        } else if (view == this.submitButton && this.progressDialog == null) {
            // The text is trimmed, so input of only spaces counts as empty and shows the toast
            // instead of sending a request.
            String password = this.passwordInput.getText().toString().trim();
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(this.context, "新密码不能为空！", Toast.LENGTH_SHORT).show();
                return;
            }
            // LoadingDialog can't be cancelled, so it stays until hideProgress dismisses it.
            this.progressDialog = new LoadingDialog(this.context, this.resetInfo.resetAcc, "重置密码...");
            this.progressDialog.show();
            new Thread(new ResetPasswordTask(this, password)).start();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.backView.setOnClickListener(this);
        this.submitButton.setOnClickListener(this);
        this.contactView.setOnClickListener(this);
        // ResetDismissListener runs on every dismiss, including the ones that showLogin causes
        // when back or contact is tapped.
        setOnDismissListener(new ResetDismissListener(this));
    }
}
