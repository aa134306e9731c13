/*
 * The TIP screen, which ControlUI shows when the account has no bound phone. It has no back
 * target, and its one button records the success with NoticeStore, then finishes the login with
 * the result saved earlier in BaseInfo.loginResult.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.uiUtils;
import com.lorlalia.sdk.inner.utils.notice.NoticeStore;

/**
 * The TIP screen: the account has no bound phone. Its button finishes the login.
 */
public class TipDialog extends ContentDialog implements View.OnClickListener {
    public TipDialog(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout createContentView(Context ctx) {
        LinearLayout content = new LinearLayout(ctx);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView tipView = uiUtils.createTextView(uiUtils.TEXT.TIP, ctx);
        tipView.setTextSize(scaledTextSize(13.0F));
        Button enterButton = uiUtils.createButton(uiUtils.BTN.LOGIN, ctx);
        enterButton.setText("进入游戏");
        enterButton.setTextSize(scaledTextSize(14.0F));
        enterButton.setOnClickListener(this);
        // The tip text gets half the body height, the button a quarter, and a spacer the rest.
        content.addView(tipView, verticalWeight(2.0F));
        content.addView(enterButton, verticalWeight(1.0F));
        content.addView(new View(ctx), verticalWeight(1.0F));
        return content;
    }

    public void onClick(View view) {
        // BaseInfo.loginResult must already hold the result when the button is tapped, because
        // SdkHub.onLoginResult dismisses this dialog and unboxes the result's true-name flags.
        NoticeStore.getInstance(this.context).onLoginSuccess();
        SdkHub.getInstance().onLoginResult(SdkHub.getInstance().getBaseInfo().loginResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.backView.setVisibility(View.INVISIBLE);
    }
}
