/*
 * Checks what follows a login: the real-name prompt, the float menu's page links and logout
 * dialog, logout clearing the token, the tip shown when play time is over, and a login check for
 * an unknown session. The server's realName and limitSeconds fields choose which of these screens
 * a login ends on.
 */
package com.lorlalia.sdk.inner.ui.floatmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galbera.degsj.w5aw.R;
import com.lorlalia.sdk.inner.SdkTestBase;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.dialog.IdVerificationDialog;
import com.lorlalia.sdk.inner.ui.dialog.LogoutTipDialog;
import com.lorlalia.sdk.inner.ui.uiUtils;
import com.lorlalia.sdk.inner.utils.DialogUtils;
import com.lorlalia.sdk.inner.utils.task.TaskRunner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

public class AfterLoginTest extends SdkTestBase {
    @Test
    public void realNamePromptCannotBeCancelledAndOpensTheVerificationPage() throws Exception {
        // realName makes the login end on the IdVerificationDialog.
        server.realName = true;
        login();
        IdVerificationDialog prompt = (IdVerificationDialog) DialogUtils.dialog;
        // The root of the prompt's content holds two groups, and each has its image as the first
        // child.
        ViewGroup layout = (ViewGroup) ((ViewGroup) prompt.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(uiUtils.getResId("qiqu_flag", "drawable"), imageOf((ImageView) ((ViewGroup) layout.getChildAt(0)).getChildAt(0)));
        assertEquals(uiUtils.getResId("qiqu_text_verification", "drawable"),
                imageOf((ImageView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)));
        // A back press leaves the prompt showing, and touches outside it don't cancel it either.
        prompt.onBackPressed();
        idle();
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).isCancelableOnTouchOutside());
        tap("前往完善");
        assertFalse(prompt.isShowing());
        // 前往完善 closes the prompt and opens serverUrl plus /web/ID_VERIFICATION.
        assertEquals(server("/web/ID_VERIFICATION"), shadowOf(game.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void floatMenuOpensItsPagesUntilTheLogoutDialogShows() {
        // The service is built without a login; create adds the menu to the window manager, and
        // the last view added is taken as the menu.
        ServiceController<FloatMenuService> controller = Robolectric.buildService(FloatMenuService.class).create();
        FloatMenuService service = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        ViewGroup menu = (ViewGroup) windows.getViews().get(windows.getViews().size() - 1);
        String[] pages = {"USER", "GAME", "NEWS", "GIFT", "SERVICE"};
        int[] icons = {R.mipmap.qiqu_menu_user, R.mipmap.qiqu_menu_game, R.mipmap.qiqu_menu_news, R.mipmap.qiqu_menu_gift,
                R.mipmap.qiqu_menu_service};
        // The menu holds one other child before the five items, which is why the count is 6 and
        // item i sits at index i + 1.
        assertEquals(pages.length + 1, menu.getChildCount());
        for (int i = 0; i < pages.length; i++) {
            MenuItemView item = (MenuItemView) menu.getChildAt(i + 1);
            assertEquals(icons[i], imageOf(item));
            item.performClick();
            // Each item opens serverUrl plus /web/ plus its page name.
            assertEquals(server("/web/" + pages[i]), shadowOf(game.getApplication()).getNextStartedActivity().getDataString());
        }
        service.showLogoutDialog();
        AlertDialog logout = ShadowAlertDialog.getLatestAlertDialog();
        // While the logout dialog is up, clicking a menu item starts no activity.
        menu.getChildAt(1).performClick();
        assertNull(shadowOf(game.getApplication()).getNextStartedActivity());
        find(logout, "取消").performClick();
        idle();
        assertFalse(logout.isShowing());
        // destroy removes the menu view from the window manager.
        controller.destroy();
        assertFalse(windows.getViews().contains(menu));
        // Called after destroy, with the view already removed, releaseMenu completes without
        // throwing.
        service.releaseMenu();
    }

    @Test
    public void logoutDialogConfirmClearsTheTokenAndLogsOut() throws Exception {
        login();
        FloatMenuService service = Robolectric.buildService(FloatMenuService.class).create().get();
        service.showLogoutDialog();
        find(ShadowAlertDialog.getLatestAlertDialog(), "确定").performClick();
        idle();
        // Confirming logout stores the token as an empty string rather than removing the key.
        assertEquals("", game.getSharedPreferences("sdk_prefs", 0).getString("token", null));
        assertEquals("已注销", game.status.getText().toString());
    }

    @Test
    public void playTimeOverShowsTheTipWhoseConfirmLogsOut() throws Exception {
        server.realName = true;
        // A zero limit makes the login check report time out as "1" and show the LogoutTipDialog
        // instead of leaving an SDK screen up.
        server.limitSeconds = 0;
        login();
        assertEquals("1", SdkHub.getInstance().getUserInfo().login_time_out);
        assertFalse(DialogUtils.dialog.isShowing());
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof LogoutTipDialog);
        find(tip, "提示");
        find(tip, "今日游戏时间已用完，请注意休息");
        // Confirming the tip clears the token and session id, stops FloatMenuService and tells the
        // game it has logged out.
        find(tip, "确定").performClick();
        idle();
        assertFalse(tip.isShowing());
        assertEquals("", game.getSharedPreferences("sdk_prefs", 0).getString("token", null));
        assertNull(SdkHub.getInstance().getBaseInfo().gSessionId);
        assertEquals(FloatMenuService.class.getName(),
                shadowOf(game.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals("已注销", game.status.getText().toString());
    }

    @Test
    public void loginCheckOfAnUnknownSessionToastsTheMessage() throws Exception {
        // A check of an unknown session shows the server's message as a toast and leaves
        // login_time_out null.
        new TaskRunner().checkLogin("unknown-session");
        waitUntil(() -> "登录已失效，请重新登录".equals(toast()));
        assertNull(SdkHub.getInstance().getUserInfo().login_time_out);
    }
}
