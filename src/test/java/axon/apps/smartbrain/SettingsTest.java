/*
 * Checks the settings screen's two store rows, their icons, titles and links, and that the unlock
 * bar hides once isPremium is true.
 */
package axon.apps.smartbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

public class SettingsTest extends AppTest {
    @Test
    public void rowsShowTheirIconsAndOpenTheirStorePages() {
        // Runs AsyncTask work inline, so each row's icon is decoded while getView runs; idle then
        // delivers onPostExecute.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Brain_settings settings = start(Brain_settings.class, false);
        ListView list = settings.findViewById(R.id.appslist);
        assertEquals(2, list.getAdapter().getCount());

        int[] centre = new int[2];
        for (int n = 0; n < 2; n++) {
            View row = list.getAdapter().getView(n, null, list);
            idle();
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) row.findViewById(R.id.app_icon)).getDrawable();
            // One pixel, at (24, 30), of each row's icon is kept so the end can check that the two
            // rows got different images.
            centre[n] = icon.getBitmap().getPixel(24, 30);

            list.performItemClick(row, n, n);
            Intent store = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // The first link is built from getPackageName, so the expected text holds the app's
            // package.
            assertEquals(n == 0 ? "market://details?id=axon.apps.smartbrain" : "market://search?q=brain",
                    store.getDataString());
        }
        assertEquals("More Brain Apps", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.app_title)).getText());
        assertNotEquals(centre[0], centre[1]);
    }

    @Test
    public void unlockBarShowsOnlyUntilPremium() {
        assertEquals(View.GONE, start(Brain_settings.class, true).findViewById(R.id.unlock_premium).getVisibility());

        ActivityController<Brain_settings> free = controller(Brain_settings.class, false).setup();
        View bar = free.get().findViewById(R.id.unlock_premium);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // Sets the static flag directly, as the billing manager does on purchase, then restarts
        // the screen to run onRestart.
        Brain_settings.isPremium = true;
        free.pause().stop().restart().start().resume();
        assertEquals(View.GONE, bar.getVisibility());
    }
}
