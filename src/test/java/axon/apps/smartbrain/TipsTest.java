/*
 * Checks the tip list: the launcher opens it with isPremium false, it has 49 rows with titles and
 * descriptions, and each tap opens the viewer on an asset page whose HTML contains that row's
 * title. One tip is also opened in the viewer to check its header and loaded page.
 */
package axon.apps.smartbrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.io.InputStream;
import java.util.Scanner;

public class TipsTest extends AppTest {
    @Test
    public void launcherOpensTheTipListWithIsPremium() {
        Brain_launcher launcher = start(Brain_launcher.class, false);
        Intent intent = opens(launcher, R.id.action_button, BrainPartsList.class, "Launcher_btn__smartbrain");
        // The default is true, so a missing extra fails the check instead of passing as false.
        assertFalse(intent.getBooleanExtra("isPremium", true));
    }

    @Test
    public void listShowsEveryTipWithItsDescription() {
        ListView list = start(BrainPartsList.class, false).findViewById(R.id.mainlist);
        // Rows are 0 to 48, so row 48 below is the last tip.
        assertEquals(49, list.getAdapter().getCount());

        View row = list.getAdapter().getView(48, null, list);
        assertEquals("Re-Read This List", ((TextView) row.findViewById(R.id.item_string)).getText());
        assertEquals("highlight methods, apply to your life..",
                ((TextView) row.findViewById(R.id.itemDescription)).getText());
    }

    @Test
    public void tapOpensTheTipPageInTheViewer() throws Exception {
        BrainPartsList tips = start(BrainPartsList.class, false);
        ListView list = tips.findViewById(R.id.mainlist);
        for (int n = 0; n < 49; n++) {
            // started takes each tap's intent off the queue, so every pass sees only its own tap.
            shadowOf(list).performItemClick(n);
            Intent intent = started(tips, BrainViewer.class);
            String title = ((AxListItems) list.getAdapter().getItem(n)).getItemString();
            // The page name is the row's position: row 7 maps to smartbrain/7.html.
            assertEquals("file:///android_asset/smartbrain/" + n + ".html", intent.getStringExtra("target"));

            try (InputStream page = tips.getAssets().open("smartbrain/" + n + ".html")) {
                // The delimiter "\\A" matches only at the start of input, so next() returns the
                // whole page as one token.
                assertTrue(new Scanner(page).useDelimiter("\\A").next().contains(title));
            }
            // Only row 7 is opened, checking that the viewer's header shows the tip's title and
            // its WebView loads the same URL the list sent.
            if (n == 7) {
                BrainViewer viewer = startFrom(intent, BrainViewer.class);
                assertEquals("Take Fish Oil", ((TextView) viewer.findViewById(R.id.header_text)).getText());
                WebView page = viewer.findViewById(R.id.htmlViewer);
                assertEquals("file:///android_asset/smartbrain/7.html", shadowOf(page).getLastLoadedUrl());
            }
        }
    }
}
