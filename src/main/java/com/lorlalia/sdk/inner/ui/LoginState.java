package com.lorlalia.sdk.inner.ui;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * State the login screens share across their dialogs.
 */
public class LoginState {
    /**
     * True while the agreement (LOGIN) screen shows.
     */
    public static boolean dialogShowing;

    public static String cachedInput = "";

    public static long lastAuthCodeTime;

    /**
     * The phone whose account the reset screen is for.
     */
    public static String pendingPhone = "";

    private static final String[] ART = {"qiqu_flag", "qiqu_text_verification", "qiqu_treaty_gray", "qiqu_treaty_red",
            "qiqu_home", "qiqu_qq", "qiqu_dialing_light", "qiqu_phone_dark", "qiqu_auth", "qiqu_back", "qiqu_close"};

    private static Map<String, Bitmap> bitmaps;

    public static Map<String, Bitmap> getBitmaps() {
        if (bitmaps == null) {
            bitmaps = new HashMap<String, Bitmap>();
            for (String name : ART) {
                bitmaps.put(name, uiUtils.getBitmap(name));
            }
        }
        return bitmaps;
    }
}
