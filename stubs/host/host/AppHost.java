// The start of the app: Robolectric stands in for the device and its launcher. Starts the backend
// replacement, launches SplashScreen, then builds each activity that the app starts, in turn, and
// prints each screen reached with its visible texts. Run: see README.md.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.zaltemex.starhealthpremiumcalculator.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        install();
        Intent next = new Intent(RuntimeEnvironment.getApplication(), SplashScreen.class);
        while (next != null) {
            Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            Intent started = waitForStart(4000);
            System.out.println(screen(activity));
            while (started != null && (started.getComponent() == null
                    || !started.getComponent().getPackageName().equals(activity.getPackageName()))) {
                System.out.println("-> leaves the app: " + started);
                started = waitForStart(4000);
            }
            next = started;
        }
    }

    /** Starts the backend replacement and gives the device its media store and contacts. */
    public static void install() {
        BackendServer.start();
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
    }

    /** Runs the main looper, with time passing, until the app starts an activity or ms pass. */
    public static Intent waitForStart(long ms) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (long waited = 0; waited < ms; waited += 50) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                return started;
            }
            idle(50);
        }
        return null;
    }

    /** Lets ms pass on the main looper while the network answers. */
    public static void idle(long ms) throws InterruptedException {
        for (long waited = 0; waited < ms; waited += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /** The activity's name and every text a user sees on it, its dialogs and its last toast. */
    public static String screen(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                collect(dialog.getWindow().getDecorView(), texts);
            }
        }
        String toast = ShadowToast.getTextOfLatestToast();
        return "== " + activity.getClass().getSimpleName() + "\n   " + String.join("\n   ", texts)
                + (toast != null ? "\n   (toast) " + toast : "");
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
