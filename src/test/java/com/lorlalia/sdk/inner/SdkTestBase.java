package com.lorlalia.sdk.inner;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.ui.LoginState;
import com.lorlalia.sdk.inner.utils.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.GameActivity;
import stubs.SignInServer;

/**
 * The game starts the SDK against the stand-in server, started in-process; a test then taps and
 * types on the screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    protected static final String PHONE = "13912345678";

    protected SignInServer server;

    protected GameActivity game;

    /** The server codes that LoginTask hands to the host's Handler, one per login. */
    protected final List<Integer> replies = new ArrayList<>();

    @Before
    public void startGame() throws Exception {
        LoginState.dialogShowing = false;
        LoginState.lastAuthCodeTime = 0;
        server = new SignInServer(0);
        game = Robolectric.buildActivity(GameActivity.class).setup().get();
        SdkHub.getInstance().getBaseInfo().serverUrl = "http://127.0.0.1:" + server.port();
        ControlUI.setHandler(new Handler(Looper.getMainLooper(), message -> replies.add(message.what)));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The view on the SDK's current screen whose text or hint is the given one. */
    protected static View find(String text) {
        return find(DialogUtils.dialog, text);
    }

    protected static View find(Dialog dialog, String text) {
        List<View> views = new ArrayList<>(List.of(dialog.getWindow().getDecorView()));
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (view instanceof TextView && (text.equals(((TextView) view).getText().toString())
                    || text.equals(String.valueOf(((TextView) view).getHint())))) return view;
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                views.add(((ViewGroup) view).getChildAt(i));
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    protected static void tap(String text) {
        find(text).performClick();
        idle();
    }

    protected static void type(String hint, String text) {
        ((EditText) find(hint)).setText(text);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static int imageOf(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    protected static String server(String path) {
        return SdkHub.getInstance().getBaseInfo().serverUrl + path;
    }

    protected static ImageView treatyIcon() {
        return (ImageView) ((ViewGroup) find("我已阅读并同意《用户协议》").getParent()).getChildAt(0);
    }

    /** The agreement's treaty checked, then on to the phone screen. */
    protected static void openPhoneScreen() {
        treatyIcon().performClick();
        tap("手机登录");
    }

    /** Asks the stand-in for the phone's code on the phone screen. */
    protected String requestCode() throws InterruptedException {
        type("请输入手机号", PHONE);
        tap("获取验证码");
        waitUntil(() -> server.codes.containsKey(PHONE));
        return server.codes.get(PHONE);
    }

    /** Logs in on the phone screen and waits until the reply has been handled. */
    protected void submit(String code) throws InterruptedException {
        int sent = replies.size();
        type("请输入手机号", PHONE);
        type("请输入验证码", code);
        tap("手机登录");
        waitUntil(() -> replies.size() > sent);
    }

    /** A whole phone login, from the agreement screen to the login check's reply. */
    protected void login() throws InterruptedException {
        openPhoneScreen();
        submit(requestCode());
        waitUntil(() -> SdkHub.getInstance().getUserInfo().login_time_out != null);
    }
}
