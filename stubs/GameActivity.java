package stubs;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.lorlalia.sdk.inner.base.LoginResult;
import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.platform.SdkListener;

/**
 * A stand-in for the host's Unity game activity: it starts the SDK's login and shows what the SDK
 * hands back.
 */
public class GameActivity extends Activity implements SdkListener {
    public TextView status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        status = new TextView(this);
        status.setText("未登录");
        setContentView(status);
        SdkHub.getInstance().init(this, this);
        SdkHub.getInstance().login();
    }

    @Override
    public void onLoginResult(LoginResult result) {
        status.setText("uid=" + result.getUuid() + " nickname=" + result.getNickname() + " username="
                + result.getUsername() + " session=" + result.getSessionId());
    }

    @Override
    public void onLogout() {
        status.setText("已注销");
    }
}
