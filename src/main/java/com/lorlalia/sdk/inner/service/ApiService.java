package com.lorlalia.sdk.inner.service;

import com.lorlalia.sdk.inner.log.EventLogger;
import com.lorlalia.sdk.inner.net.ApiResponse;
import com.lorlalia.sdk.inner.platform.SdkHub;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * The sign-in server's calls: an HTTP POST of form fields to the server address, the reply parsed.
 */
public class ApiService {
    public ApiResponse phoneLogin(String mobile, String account, String password) {
        return post("phoneLogin", "mobile", mobile, "account", account, "password", password);
    }

    /**
     * Called on the UI thread, so the code is requested in the background.
     */
    public void sendAuthCode(final String phone) {
        new Thread(new Runnable() {
            public void run() {
                EventLogger.debug("验证码:" + post("sendAuthCode", "phone", phone));
            }
        }).start();
    }

    /**
     * The SMS code the user typed on the phone screen (BaseInfo.auth) goes with it.
     */
    public ApiResponse resetPassword(String account, String password) {
        return post("resetPassword", "account", account, "password", password, "code", SdkHub.getInstance().getBaseInfo().auth);
    }

    public ApiResponse checkLogin(String payload) {
        return post("checkLogin", "payload", payload);
    }

    /**
     * The reply, or null when the request fails.
     */
    private ApiResponse post(String path, String... fields) {
        try {
            return send(path, fields);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private ApiResponse send(String path, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(SdkHub.getInstance().getBaseInfo().serverUrl + "/" + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = connection.getOutputStream();
        out.write(form.toString().getBytes("UTF-8"));
        out.close();
        Scanner in = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
        try {
            return new ApiResponse(in.hasNext() ? in.next() : "");
        } finally {
            in.close();
            connection.disconnect();
        }
    }
}
