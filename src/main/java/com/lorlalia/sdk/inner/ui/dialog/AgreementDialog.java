/*
 * The first login screen. The user must tick the agreement icon before the login button opens the
 * phone login screen through ControlUI; otherwise a toast asks them to agree first. Tapping the
 * agreement text goes to UserAgreementListener, and DismissResetListener runs whenever the dialog
 * closes.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.ui.uiUtils;

/**
 * The LOGIN screen: the user agreement must be checked before the phone login opens.
 */
public class AgreementDialog extends ContentDialog implements View.OnClickListener {
    /**
     * It starts false, so the button only shows the toast until the tick is set. It has package
     * access, so the listener classes in this package can reach it.
     */
    boolean[] treatyChecked = new boolean[1];

    private Button loginButton;

    public AgreementDialog(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout createContentView(Context ctx) {
        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        // The button is built here, while super.onCreate calls createContentView, and gets its
        // listener later in onCreate; before then it is null.
        this.loginButton = uiUtils.createButton(uiUtils.BTN.LOGIN, ctx);
        this.loginButton.setTextSize(scaledTextSize(14.0F));
        LinearLayout treatyLayout = uiUtils.createLayout(uiUtils.LAYOUT.OTHER, ctx);
        ImageView treatyIcon = createIcon("qiqu_treaty_gray", 4.0F, ctx);
        treatyIcon.setOnClickListener(new TreatyToggleListener(this, treatyIcon));
        TextView treatyText = uiUtils.createTextView(uiUtils.TEXT.TREATY, ctx);
        treatyText.setTextSize(scaledTextSize(11.0F));
        treatyText.setOnClickListener(new UserAgreementListener(this));
        treatyLayout.addView(treatyIcon, horizontalWeight(1.0F));
        treatyLayout.addView(treatyText, horizontalWeight(7.0F));
        // The body height is split by weight: spacer 1, button 1, gap 0.3, agreement row 1 and
        // spacer 1. Of the 4.3 parts, the button gets about 23%.
        content.addView(new View(ctx), verticalWeight(1.0F));
        content.addView(this.loginButton, verticalWeight(1.0F));
        content.addView(new View(ctx), verticalWeight(0.3F));
        content.addView(treatyLayout, verticalWeight(1.0F));
        content.addView(new View(ctx), verticalWeight(1.0F));
        return content;
    }

    public void onClick(View view) {
        if (this.treatyChecked[0]) {
            // This dialog is the current DialogUtils.dialog, so showLogin dismisses it before it
            // shows the phone screen.
            ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.REG_PHONE);
        } else {
            Toast.makeText(this.context, "请先阅读并同意用户协议", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first screen has nowhere to go back to.
        this.backView.setVisibility(View.INVISIBLE);
        this.loginButton.setOnClickListener(this);
        setOnDismissListener(new DismissResetListener(this));
    }
}
