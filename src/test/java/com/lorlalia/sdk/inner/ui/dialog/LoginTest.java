/*
 * Drives the phone-login flow screen by screen with the inherited tap and type helpers against the
 * in-process SignInServer. It checks the toasts shown, which dialog DialogUtils.dialog holds, the
 * saved prefs and the status text the game shows. The cases cover the agreement gate, the code
 * countdown, the hand-off of a successful login, repeat logins and notice caching, a wrong code,
 * the password-reset offer for a registered phone, and the tip screen for an unbound account.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lorlalia.sdk.inner.SdkTestBase;
import com.lorlalia.sdk.inner.base.BaseInfo;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.ui.floatmenu.FloatMenuService;
import com.lorlalia.sdk.inner.ui.loading.LoadingDialog;
import com.lorlalia.sdk.inner.ui.uiUtils;
import com.lorlalia.sdk.inner.utils.DialogUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LoginTest extends SdkTestBase {
    @Test
    public void agreementMustBeCheckedBeforeThePhoneScreen() {
        // Right after setup the game has put the agreement screen up as the SDK's current dialog.
        AgreementDialog agreement = (AgreementDialog) DialogUtils.dialog;
        tap("手机登录");
        assertEquals("请先阅读并同意用户协议", toast());
        ImageView treaty = treatyIcon();
        // The icon toggles: one click checks the treaty and shows the red drawable, a second
        // unchecks it and shows the gray one.
        treaty.performClick();
        assertTrue(agreement.treatyChecked[0]);
        assertEquals(uiUtils.getResId("qiqu_treaty_red", "drawable"), imageOf(treaty));
        treaty.performClick();
        assertFalse(agreement.treatyChecked[0]);
        assertEquals(uiUtils.getResId("qiqu_treaty_gray", "drawable"), imageOf(treaty));
        // Tapping the treaty text opens serverUrl plus /web/USER_AGREEMENT in a new activity.
        tap("我已阅读并同意《用户协议》");
        assertEquals(server("/web/USER_AGREEMENT"), shadowOf(game.getApplication()).getNextStartedActivity().getDataString());
        // Calling login while the agreement is showing keeps that same dialog rather than opening
        // another.
        SdkHub.getInstance().login();
        assertSame(agreement, DialogUtils.dialog);
        openPhoneScreen();
        assertTrue(DialogUtils.dialog instanceof PhoneLoginDialog);
        assertFalse(agreement.isShowing());
    }

    /** The code button sits beside the code input; its text changes as it counts down. */
    private static Button authButton() {
        // The code input's grandparent is the row that holds the code button as its third child,
        // at index 2.
        return (Button) ((ViewGroup) find("请输入验证码").getParent().getParent()).getChildAt(2);
    }

    @Test
    public void codeRequestCountsDownAndResumesOnReopen() throws Exception {
        openPhoneScreen();
        tap("获取验证码");
        assertEquals("输入不能为空!", toast());
        type("请输入手机号", "10912345678");
        tap("获取验证码");
        // A number the server rejects as malformed brings its error message as a toast.
        assertEquals("error: 手机号码格式错误!", toast());
        String code = requestCode();
        Button first = authButton();
        // The window is 120 seconds; 119 is accepted too because a tick may pass before the check.
        waitUntil(() -> first.getText().toString().matches("1(20|19)秒内有效") && !first.isEnabled());
        ((PhoneLoginDialog) DialogUtils.dialog).backView.performClick();
        idle();
        openPhoneScreen();
        Button reopened = authButton();
        // After reopening, the countdown resumes from LoginState.lastAuthCodeTime instead of
        // restarting, so any value from 100 to 199 seconds matches.
        waitUntil(() -> reopened.getText().toString().matches("1\\d\\d秒内有效") && !reopened.isEnabled());
        // Reopening did not request a new code, so the server still holds the first one.
        assertEquals(code, server.codes.get(PHONE));
        // Moving the last request time back 120000 ms makes the window look elapsed, and the
        // button returns to 获取验证码 and is enabled again.
        LoginState.lastAuthCodeTime -= 120000;
        waitUntil(() -> reopened.getText().toString().equals("获取验证码") && reopened.isEnabled());
    }

    @Test
    public void phoneLoginHandsTheResultToTheGame() throws Exception {
        openPhoneScreen();
        Dialog phoneScreen = DialogUtils.dialog;
        String code = requestCode();
        tap("手机登录");
        // This empty-input toast ends in a full-width ！, unlike the code button's half-width !.
        assertEquals("输入不能为空！", toast());
        type("请输入验证码", code);
        // performClick without idle keeps the loading dialog showing long enough to be checked.
        find("手机登录").performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        // login_time_out becomes "0" once the login check has come back with no time limit.
        waitUntil(() -> "0".equals(SdkHub.getInstance().getUserInfo().login_time_out));
        BaseInfo info = SdkHub.getInstance().getBaseInfo();
        assertEquals("uid=" + info.gUid + " nickname=玩家" + PHONE + " username=" + PHONE + " session=" + info.gSessionId,
                game.status.getText().toString());
        SharedPreferences prefs = game.getSharedPreferences("sdk_prefs", 0);
        assertEquals(PHONE, prefs.getString("mobile", null));
        assertEquals("phone", prefs.getString("loginType", null));
        // The current login is the last entry of loginList, matching Prefs.updateLoginList, which
        // appends the account.
        assertSame(info.login, info.loginList.get(info.loginList.size() - 1));
        assertEquals(PHONE, info.login.account);
        assertEquals(prefs.getString("token", null), info.login.token);
        assertEquals("欢迎来到游戏", notice());
        // The notice alert is the latest dialog, so nothing opens after it.
        assertSame(ShadowAlertDialog.getLatestAlertDialog(), ShadowDialog.getLatestDialog());
        assertEquals(FloatMenuService.class.getName(),
                shadowOf(game.getApplication()).getNextStartedService().getComponent().getClassName());
        // Both the phone screen and the loading dialog are gone once the login is handed to the
        // game.
        assertFalse(phoneScreen.isShowing() || loading.isShowing());
    }

    private static String notice() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void loginAgainKeepsOneEntryAndAKnownNotice() throws Exception {
        openPhoneScreen();
        String code = requestCode();
        submit(code);
        assertEquals("欢迎来到游戏", notice());
        // New HTML under the same notice id is not shown, because the stored row for that id is
        // kept.
        server.noticeHtml = "新公告";
        SdkHub.getInstance().login();
        openPhoneScreen();
        submit(code);
        assertEquals("欢迎来到游戏", notice());
        // Only a new notice id brings the new content.
        server.noticeId = "2";
        SdkHub.getInstance().login();
        openPhoneScreen();
        submit(code);
        assertEquals("新公告", notice());
        // Three logins with one phone leave a single entry, because updateLoginList removes the
        // matching account before appending.
        assertEquals(1, SdkHub.getInstance().getBaseInfo().loginList.size());
    }

    @Test
    public void wrongCodeShowsTheServerMessageAndThePhoneScreen() throws Exception {
        openPhoneScreen();
        Dialog first = DialogUtils.dialog;
        // Appending a digit makes the code wrong.
        submit(requestCode() + "0");
        assertEquals("验证码或密码错误", toast());
        assertTrue(DialogUtils.dialog instanceof PhoneLoginDialog && DialogUtils.dialog.isShowing());
        // The phone screen after the error is a new dialog, not the one that sent the login.
        assertNotSame(first, DialogUtils.dialog);
        assertEquals("未登录", game.status.getText().toString());
    }

    @Test
    public void registeredPhoneOffersThePasswordReset() throws Exception {
        // A stored password marks the phone as registered, so the login stops on an alert while
        // the loading dialog stays up.
        server.passwords.put(PHONE, "old-password");
        openPhoneScreen();
        String code = requestCode();
        submit(code);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        Dialog loading = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingDialog).findFirst().get();
        assertTrue(alert.isShowing() && loading.isShowing());
        // Cancelling closes the alert and the loading dialog and leaves the phone screen showing.
        find(alert, "取消").performClick();
        idle();
        assertFalse(alert.isShowing() || loading.isShowing());
        assertTrue(DialogUtils.dialog instanceof PhoneLoginDialog && DialogUtils.dialog.isShowing());
        submit(code);
        find(ShadowAlertDialog.getLatestAlertDialog(), "修改密码").performClick();
        idle();
        assertTrue(DialogUtils.dialog instanceof ResetPasswordDialog && DialogUtils.dialog.isShowing());
        find("账号：" + PHONE);
    }

    @Test
    public void unboundAccountFinishesOnTheTipScreen() throws Exception {
        // With bound off, login ends on the tip screen, and the game's status stays 未登录 until 进入游戏
        // is tapped.
        server.bound = false;
        openPhoneScreen();
        submit(requestCode());
        assertTrue(DialogUtils.dialog instanceof TipDialog && DialogUtils.dialog.isShowing());
        assertEquals("未登录", game.status.getText().toString());
        tap("进入游戏");
        assertTrue(game.status.getText().toString().startsWith("uid="));
        assertFalse(DialogUtils.dialog.isShowing());
        assertEquals(FloatMenuService.class.getName(),
                shadowOf(game.getApplication()).getNextStartedService().getComponent().getClassName());
    }
}
