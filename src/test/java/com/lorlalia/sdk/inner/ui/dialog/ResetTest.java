/*
 * Covers the reset-password screen reached from the registered-phone alert. The cases are an empty
 * and a successful reset, a code the server rejects, and the contact page with its icons,
 * clipboard copy and back navigation. The server's passwords map shows whether a reset took
 * effect.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorlalia.sdk.inner.SdkTestBase;
import com.lorlalia.sdk.inner.base.BaseInfo;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.uiUtils;
import com.lorlalia.sdk.inner.utils.DialogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class ResetTest extends SdkTestBase {
    /** A phone whose account has a password: the right code brings the alert, and 修改密码 the reset screen. */
    private void openResetScreen() throws InterruptedException {
        server.passwords.put(PHONE, "old-password");
        openPhoneScreen();
        submit(requestCode());
        find(ShadowAlertDialog.getLatestAlertDialog(), "修改密码").performClick();
        idle();
    }

    @Test
    public void resetPasswordLogsInWithTheNewOne() throws Exception {
        openResetScreen();
        find("账号：" + PHONE);
        // An empty new password is refused with a toast before any request is sent.
        tap("确定");
        assertEquals("新密码不能为空！", toast());
        type("请输入新密码", "new-password");
        tap("确定");
        // A successful reset logs the game in, so the status line changing marks the end of the
        // round trip.
        waitUntil(() -> game.status.getText().toString().startsWith("uid="));
        assertEquals("密码重置成功", toast());
        assertEquals("new-password", server.passwords.get(PHONE));
        BaseInfo info = SdkHub.getInstance().getBaseInfo();
        // resetAcc and resetPass are emptied once the reset has succeeded.
        assertEquals("", info.resetAcc);
        assertEquals("", info.resetPass);
    }

    @Test
    public void wrongCodeKeepsTheResetScreenAndBackLeadsToThePhoneScreen() throws Exception {
        openResetScreen();
        // Replacing the server's stored code makes the code entered at login no longer match.
        server.codes.put(PHONE, "999999x");
        type("请输入新密码", "new-password");
        // performClick without idle keeps the progress dialog as the latest one so it can be
        // captured.
        find("确定").performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitUntil(() -> "验证码错误".equals(toast()));
        assertFalse(progress.isShowing());
        assertTrue(DialogUtils.dialog instanceof ResetPasswordDialog && DialogUtils.dialog.isShowing());
        // The rejected reset leaves the old password in place.
        assertEquals("old-password", server.passwords.get(PHONE));
        ((ResetPasswordDialog) DialogUtils.dialog).backView.performClick();
        idle();
        assertTrue(DialogUtils.dialog instanceof PhoneLoginDialog && DialogUtils.dialog.isShowing());
        // Going back to the phone screen empties resetAcc.
        assertEquals("", SdkHub.getInstance().getBaseInfo().resetAcc);
    }

    @Test
    public void contactPageCopiesTheQqNumberAndLeadsBack() throws Exception {
        openResetScreen();
        // The reset screen's CONTACT link opens the contact page.
        tap("联系客服");
        ContactDialog contact = (ContactDialog) DialogUtils.dialog;
        find("联系客服");
        // server("") is the bare serverUrl, which is the site row's text.
        find(server(""));
        String[][] rows = {{"官网：", "qiqu_home"}, {"客服QQ：123456789", "qiqu_qq"}, {"客服电话：400-000-0000", "qiqu_dialing_light"}};
        for (String[] row : rows) {
            // Each row's icon is the first child of the row that holds its label.
            ImageView icon = (ImageView) ((ViewGroup) find(row[0]).getParent()).getChildAt(0);
            assertEquals(uiUtils.getResId(row[1], "drawable"), imageOf(icon));
        }
        tap("客服QQ：123456789");
        assertEquals("123456789", ((ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制qq:123456789于剪切板中！", toast());
        // The close view is hidden and back presses are ignored, so only backView leaves the page.
        assertEquals(View.INVISIBLE, contact.closeView.getVisibility());
        contact.onBackPressed();
        idle();
        assertTrue(contact.isShowing());
        contact.backView.performClick();
        idle();
        // Back leads to the reset screen, which still shows the same account.
        assertTrue(DialogUtils.dialog instanceof ResetPasswordDialog && DialogUtils.dialog.isShowing());
        find("账号：" + PHONE);
    }
}
