/*
 * Builds the settings screen: a two-row list of store links, shown through AxListAdapterBrainApps,
 * and an unlock bar whose button opens Premium. isPremium is read from the starting intent in
 * onCreate, and axonBillingManager also sets it once premium is bought, so onRestart can hide the
 * bar when the user comes back from a purchase.
 */
package axon.apps.smartbrain;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the brain-app rows; a tap opens the row's store URL. Non-premium users get the unlock bar.
 */
public class Brain_settings extends Activity {
    /**
     * Static, so the billing manager can set it for the screen already on the stack; each onCreate
     * overwrites it from the intent.
     */
    public static Boolean isPremium;
    public LinearLayout unlockPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_settings);

        Bundle bundle = getIntent().getExtras();
        // The starting intent must carry extras; if the isPremium key is absent, getBoolean reads
        // it as false.
        isPremium = bundle.getBoolean("isPremium");

        // Final so the click listener can read it; a row's position is its index in this list.
        final List<AxListItemsBrainApps> apps = new ArrayList<AxListItemsBrainApps>();

        apps.add(new AxListItemsBrainApps("Rate This App", "tell us what you think..",
                "market://details?id=" + getPackageName(), R.drawable.icon_rate));
        apps.add(new AxListItemsBrainApps("More Brain Apps", "more apps to train your brain..",
                "market://search?q=brain", R.drawable.icon_more));

        ListView list = (ListView) findViewById(R.id.appslist);
        list.setAdapter(new AxListAdapterBrainApps(this, apps));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes apps directly, so the adapter must keep rows in the list's
                // order: position 0 opens the rate link, 1 the search.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apps.get(position).getItemStoreUrl())));
            }
        });

        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        unlockPremium.setVisibility(isPremium ? View.GONE : View.VISIBLE);
        findViewById(R.id.unlock_premium_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent premiuminfo = new Intent(getApplicationContext(), Premium.class);
                // Passing the flag on lets Premium show the owned text instead of the buy button.
                premiuminfo.putExtra("isPremium", isPremium);
                startActivity(premiuminfo);
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // This only hides the bar; nothing here shows it again, since the flag is never set back
        // to false.
        if(isPremium) {
            unlockPremium.setVisibility(View.GONE);
        }
    }
}
