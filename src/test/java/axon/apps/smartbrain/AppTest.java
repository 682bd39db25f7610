/*
 * Shared base for the Robolectric tests: it builds each screen from an intent carrying isPremium,
 * as the screens read from their extras, and offers helpers to follow started activities, run
 * posted main-thread work and read logged messages by tag. Tests chain them: opens clicks and
 * checks the next intent through started, and startFrom builds that screen from it. Analytics
 * events and shown interstitials are seen only through these log messages.
 */
package axon.apps.smartbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts screens as the app does, with isPremium in the extras, and reads what the stand-ins log. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * PAID_BY_TEST is static, so without this a purchase marked paid in one test would be owned in
     * every later test.
     */
    @After
    public void unpay() {
        BillingClient.PAID_BY_TEST.clear();
    }

    static <T extends Activity> ActivityController<T> controller(Class<T> screen, boolean premium) {
        // The extra is always set, so a screen calling getExtras() always gets a bundle.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("isPremium", premium);
        return Robolectric.buildActivity(screen, intent);
    }

    static <T extends Activity> T start(Class<T> screen, boolean premium) {
        // setup() takes the screen through create, start and resume to a visible state.
        return controller(screen, premium).setup().get();
    }

    static <T extends Activity> T startFrom(Intent intent, Class<T> screen) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Taps the first tip and starts the viewer with the intent the list sent. */
    static BrainViewer viewer(BrainPartsList tips) {
        ((ListView) tips.findViewById(R.id.mainlist)).performItemClick(null, 0, 0);
        // started asserts the tap launched the viewer before the viewer is built from that intent.
        return startFrom(started(tips, BrainViewer.class), BrainViewer.class);
    }

    static void idle() {
        // Runs every task queued on the main looper, such as the billing connection callback and
        // posted interstitial loads.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent started(Activity from, Class<?> screen) {
        // Each call takes the next recorded intent off the queue; if nothing was started it is
        // null and the test fails on the next line.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Clicks the button and checks the screen it opens, with isPremium, and the event it logs. */
    static Intent opens(Activity screen, int button, Class<?> next, String event) {
        // Counting first makes the click add exactly one event: 3 before means 4 after.
        int events = logs("FirebaseAnalytics").size();
        screen.findViewById(button).performClick();
        Intent intent = started(screen, next);
        assertTrue(intent.hasExtra("isPremium"));
        if (event != null) {
            assertEquals(events + 1, logs("FirebaseAnalytics").size());
            // The trailing space makes event match whole: "Detail_btn__unlock_premium" must be
            // followed by a space, not by a longer name.
            assertTrue(last("FirebaseAnalytics").startsWith(event + " "));
        }
        return intent;
    }

    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    static String last(String tag) {
        List<String> messages = logs(tag);
        // Fails with an index error when nothing was logged under the tag.
        return messages.get(messages.size() - 1);
    }
}
