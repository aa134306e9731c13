/*
 * Builds a contact panel inside the ContentDialog frame: createContentView stacks a title and
 * three icon rows separated by weighted spacer views, and onCreate attaches this class as click
 * listener for the inherited backView and for qqView. In onClick, backView opens the FORGET login
 * screen, and qqView copies a fixed number to the clipboard and confirms with a toast.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.ui.uiUtils;

public class ContactDialog extends ContentDialog implements View.OnClickListener {
    /**
     * Assigned only in createContentView and read in onCreate and onClick, so it stays null until
     * the content view has been built.
     */
    private TextView qqView;

    public ContactDialog(Context context) {
        super(context);
    }

    @Override
    protected LinearLayout createContentView(Context ctx) {
        LinearLayout contentTable = new LinearLayout(ctx);
        contentTable.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = uiUtils.createTextView(uiUtils.TEXT.OTHER_TITLE, ctx);
        TextView urlView1 = uiUtils.createTextView(uiUtils.TEXT.OTHER_URL1, ctx);
        TextView urlView2 = uiUtils.createTextView(uiUtils.TEXT.OTHER_URL2, ctx);
        this.qqView = uiUtils.createTextView(uiUtils.TEXT.OTHER_QQ, ctx);
        TextView telView = uiUtils.createTextView(uiUtils.TEXT.OTHER_TEL, ctx);
        // Title base size 14, rows 12, all passed through scaledTextSize.
        titleView.setTextSize(scaledTextSize(14.0f));
        urlView1.setTextSize(scaledTextSize(12.0f));
        urlView2.setTextSize(scaledTextSize(12.0f));
        this.qqView.setTextSize(scaledTextSize(12.0f));
        telView.setTextSize(scaledTextSize(12.0f));
        LinearLayout urlLayout1 = uiUtils.createLayout(uiUtils.LAYOUT.OTHER, ctx);
        urlLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout qqLayout = uiUtils.createLayout(uiUtils.LAYOUT.OTHER, ctx);
        urlLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout telLayout = uiUtils.createLayout(uiUtils.LAYOUT.OTHER, ctx);
        urlLayout1.setOrientation(LinearLayout.HORIZONTAL);
        // Each row splits its width into 10 weight units, and its icon is added with a weight of 1
        // out of those 10; the text views are added with default layout params.
        urlLayout1.setWeightSum(10.0f);
        qqLayout.setWeightSum(10.0f);
        telLayout.setWeightSum(10.0f);
        urlLayout1.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        urlLayout1.addView(createIcon("qiqu_home", 2.0f, ctx), horizontalWeight(1.0f));
        urlLayout1.addView(urlView1);
        urlLayout1.addView(urlView2);
        qqLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        qqLayout.addView(createIcon("qiqu_qq", 2.0f, ctx), horizontalWeight(1.0f));
        qqLayout.addView(this.qqView);
        telLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        telLayout.addView(createIcon("qiqu_dialing_light", 2.0f, ctx), horizontalWeight(1.0f));
        telLayout.addView(telView);
        // The vertical weights passed here total 7 (0.5 + 1 + 0.3 + 1 + 0.3 + 1 + 0.3 + 1 + 1.6):
        // empty View spacers of 0.5 above the title, 0.3 between rows and 1.6 at the bottom, with
        // the title and each row at weight 1.
        contentTable.addView(new View(ctx), verticalWeight(0.5f));
        contentTable.addView(titleView, verticalWeight(1.0f));
        contentTable.addView(new View(ctx), verticalWeight(0.3f));
        contentTable.addView(urlLayout1, verticalWeight(1.0f));
        contentTable.addView(new View(ctx), verticalWeight(0.3f));
        contentTable.addView(qqLayout, verticalWeight(1.0f));
        contentTable.addView(new View(ctx), verticalWeight(0.3f));
        contentTable.addView(telLayout, verticalWeight(1.0f));
        contentTable.addView(new View(ctx), verticalWeight(1.6f));
        return contentTable;
    }

    /**
     * android.content.ClipboardManager, used below, exists from API level 11, which this
     * annotation declares for lint.
     */
    @Override
    @TargetApi(11)
    public void onClick(View view) {
        // Views are matched by identity, so only these two instances react and any other view
        // routed here is ignored.
        if (view == this.backView) {
            ControlUI.getInstance().showLogin(this.context, ControlUI.LOGIN_TYPE.FORGET);
        } else if (view == this.qqView) {
            ((ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText("123456789");
            Toast.makeText(this.context, "已复制qq:123456789于剪切板中！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inherited close view is hidden and back-key cancel is off, leaving backView as the
        // exit this dialog wires.
        this.closeView.setVisibility(View.INVISIBLE);
        setCancelable(false);
        this.backView.setOnClickListener(this);
        this.qqView.setOnClickListener(this);
    }
}
