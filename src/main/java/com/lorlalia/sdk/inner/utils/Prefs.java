package com.lorlalia.sdk.inner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlalia.sdk.inner.base.LoginRecord;

import org.json.JSONArray;

import java.util.Iterator;
import java.util.List;

public class Prefs {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("sdk_prefs", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * The stored mobile and token become the list's last entry. An entry of the same account is
     * replaced and keeps its tip; a new one has the tip on. The list is kept as "loginList".
     */
    public static void updateLoginList(Context context, List<LoginRecord> list) {
        String mobile = prefs(context).getString("mobile", "");
        boolean tip = true;
        for (Iterator<LoginRecord> it = list.iterator(); it.hasNext(); ) {
            LoginRecord record = it.next();
            if (record.account.equals(mobile)) {
                tip = record.isTip();
                it.remove();
            }
        }
        list.add(new LoginRecord(mobile, prefs(context).getString("token", ""), tip));
        JSONArray saved = new JSONArray();
        for (LoginRecord record : list) {
            saved.put(new JSONArray().put(record.account).put(record.token).put(record.isTip()));
        }
        putString(context, "loginList", saved.toString());
    }
}
