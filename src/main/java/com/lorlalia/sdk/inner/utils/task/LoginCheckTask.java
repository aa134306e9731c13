/*
 * Checks the user's login state with the server using the given payload and reacts to the reply.
 * buildRequest creates the check-login request, and onResponse reads the reply's head code and
 * message. On success it records the login_time_out value; when that value is "1" it shows a
 * login-timeout notice and cancels the shared DialogUtils dialog, while any other code shows the
 * message as an error.
 */
package com.lorlalia.sdk.inner.utils.task;

import com.lorlalia.sdk.inner.net.ApiResponse;
import com.lorlalia.sdk.inner.platform.ControlUI;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.service.ApiService;
import com.lorlalia.sdk.inner.utils.DialogUtils;

class LoginCheckTask implements TaskCallback
{
    final TaskRunner owner;
    final String payload;

    LoginCheckTask(TaskRunner owner, String payload)
    {
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onStart()
    {
    }

    @Override
    public void onProgress(int progress)
    {
    }

    @Override
    public void onResponse(ApiResponse response)
    {
        try{
            // Only code 1 counts as success; a missing key or null part of the response throws,
            // and the catch below just prints the stack trace.
            int code = response.head.getInt("code");
            String msg = response.head.getString("msg");
            if(code==1)
            {
                String login_time_out = response.data.getString("login_time_out");
                // The value is stored on the shared user info whatever it is, so later readers see
                // the latest server value even when it is not "1".
                SdkHub.getInstance().getUserInfo().login_time_out = response.data.getString("login_time_out");
                if (login_time_out.equals("1")) {
                    ControlUI.getInstance().showLoginTimeout(msg);
                    // After the timeout notice, any dialog currently held by DialogUtils is
                    // cancelled; if none exists, nothing more happens.
                    if(DialogUtils.dialog!=null)
                    {
                        DialogUtils.dialog.cancel();
                    }

                }
            }
            else
            {
                ControlUI.getInstance().showErrorMessage(msg);
            }


        }catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public ApiResponse buildRequest()
    {
        return new ApiService().checkLogin(payload);
    }
}
