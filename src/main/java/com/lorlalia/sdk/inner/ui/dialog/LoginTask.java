/*
 * Runs the phone login request and reports to the dialog's handler: message 1 after a successful
 * login has been saved, message 3 after errorMessage has been set. On success it fills the shared
 * BaseInfo and a new LoginResult, saves token and mobile to Prefs, stores the first notice and
 * updates the saved login list. At the end it forwards the response code to ControlUI's handler
 * when one is registered.
 */
package com.lorlalia.sdk.inner.ui.dialog;

import android.text.TextUtils;

import com.lorlalia.sdk.inner.base.BaseInfo;
import com.lorlalia.sdk.inner.base.LoginResult;
import com.lorlalia.sdk.inner.net.ApiResponse;
import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.utils.Prefs;
import com.lorlalia.sdk.inner.utils.notice.NoticeItem;
import com.lorlalia.sdk.inner.utils.notice.NoticeStore;

import org.json.JSONObject;

public class LoginTask implements Runnable {
    final PhoneLoginDialog loginDialog;

    final String account;

    final String password;

    public LoginTask(PhoneLoginDialog loginDialog, String account, String password) {
        this.loginDialog = loginDialog;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        // Starts at 0, so ControlUI's handler gets 0 when the request or its head fails before a
        // code is read; a later failure, such as a missing data key, still forwards the read code
        // (e.g. 1) while the dialog gets message 3.
        int code = 0;
        try {
            ApiResponse response = SdkHub.getInstance().getApi().phoneLogin(this.account, this.account, this.password);
            code = response.head.getInt("code");
            String msg = response.head.getString("msg");
            if (code == 1) {
                BaseInfo info = SdkHub.getInstance().getBaseInfo();
                info.gSessionId = response.data.getString("sid");
                info.gUid = response.data.getString("uid");
                info.nickName = response.data.getString("nick_name");
                // Any value other than the string "0" counts as bound, e.g. "1" or "" gives true.
                // Each getString here throws on a missing key and jumps to the outer catch after
                // the earlier BaseInfo fields have already been written.
                info.isBinding = !TextUtils.equals(response.data.getString("isBindMobile"), "0");
                LoginResult loginResult = new LoginResult();
                loginResult.setUuid(response.data.getString("uid"));
                loginResult.setNickname(response.data.getString("nick_name"));
                loginResult.setUsername(response.data.getString("user_name"));
                loginResult.setSessionId(response.data.getString("sid"));
                loginResult.setTrueNameType(response.data.getString("trueNameType"));
                info.isPhoneReg = response.data.getString("isPhoneReg");
                loginResult.setTrueName(!TextUtils.isEmpty(response.data.getString("trueName")));
                loginResult.setTrueNameSwitch(!"0".equals(response.data.getString("trueNameSwitch")));
                // Integer flags: any nonzero value, e.g. 2, means true.
                loginResult.setOldUser(response.data.getInt("isOldUser") != 0);
                loginResult.setAdult(response.data.getInt("adult") != 0);
                loginResult.setExtension(response.toString());
                String token = response.data.getString("token");
                Prefs.putString(this.loginDialog.context, "token", token);
                Prefs.putString(this.loginDialog.context, "mobile", this.account);
                info.loginResult = loginResult;
                // Store the first notice of the response unless it is already known
                try {
                    // optJSONObject returns null for a missing or non-object value, so an absent
                    // notice is skipped; the inner try keeps a notice failure from failing the
                    // login.
                    if (response.data.optJSONObject("noticeHtml") != null && response.data.optJSONObject("noticeHtml").optJSONObject("0") != null) {
                        JSONObject notice = response.data.optJSONObject("noticeHtml").optJSONObject("0");
                        String content = notice.getString("sContent");
                        String noticeId = notice.getString("sId");
                        this.loginDialog.noticeStore = NoticeStore.getInstance(this.loginDialog.context);
                        this.loginDialog.noticeStore.open();
                        if (this.loginDialog.noticeStore.query(noticeId) == null) {
                            NoticeItem noticeItem = new NoticeItem();
                            noticeItem.setId(noticeId);
                            noticeItem.setContent(content);
                            // Clear runs before insert, so a new notice replaces whatever the
                            // store held.
                            this.loginDialog.noticeStore.clear();
                            this.loginDialog.noticeStore.insert(noticeItem);
                        }
                        this.loginDialog.noticeStore.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Prefs.updateLoginList(this.loginDialog.context, info.loginList);
                // The last entry of the saved list becomes the current login, e.g. index 2 for a
                // list of three; the empty check avoids index -1.
                if (!info.loginList.isEmpty()) {
                    info.login = info.loginList.get(info.loginList.size() - 1);
                }
                this.loginDialog.handler.sendEmptyMessage(1);
            } else {
                this.loginDialog.errorMessage = msg;
                this.loginDialog.handler.sendEmptyMessage(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This generic text replaces the server message for any exception, including JSON
            // errors after a code of 1.
            this.loginDialog.errorMessage = "登录异常";
            this.loginDialog.handler.sendEmptyMessage(3);
        }
        if (ControlUI.getHandler() != null) {
            ControlUI.getHandler().sendEmptyMessage(code);
        }
    }
}
