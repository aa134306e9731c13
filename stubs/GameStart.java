package stubs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlalia.sdk.inner.platform.SdkHub;
import com.lorlalia.sdk.inner.utils.DialogUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;

/**
 * The start, not a test: the stand-in game under Robolectric, against the stand-in server on the
 * manifest's address. It prints what the SDK's login screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStart {
    @Test
    public void start() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        SignInServer server = new SignInServer(URI.create(SdkHub.getInstance().getBaseInfo().serverUrl).getPort());
        System.out.println("Game: " + game.status.getText() + "; SDK server: " + SdkHub.getInstance().getBaseInfo().serverUrl);
        System.out.println("Login screen (" + DialogUtils.dialog.getClass().getSimpleName() + ", showing="
                + DialogUtils.dialog.isShowing() + "):");
        print(DialogUtils.dialog.getWindow().getDecorView(), "  ");
        server.stop();
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof android.widget.ImageView) {
            System.out.println(indent + "ImageView");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent);
        }
    }
}
