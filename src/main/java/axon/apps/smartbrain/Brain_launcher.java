/*
 * Entry screen of the app: it creates the billing manager, initialises the Mobile Ads SDK for
 * non-premium users, and offers buttons that open the tip list or settings. Each button logs an
 * analytics event and passes isPremium as an extra. The extra is added inside the click handler,
 * so it carries the flag's value at tap time rather than when the intents were built. onDestroy
 * releases the billing manager.
 */
package axon.apps.smartbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import axon.apps.smartbrain.ad.axonAdManager;
import axon.apps.smartbrain.billing.axonBillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Brain_launcher extends Activity {
    /**
     * This class never assigns it; onCreate unboxes it right after creating the billing manager,
     * so it must be non-null by then.
     */
    public static Boolean isPremium;

    private AdView adView;
    private axonAdManager AxonAdManager;
    private axonBillingManager AxonBillingManager;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_launcher);

        AxonAdManager = new axonAdManager();

        AxonBillingManager = new axonBillingManager(this, true);

        // SDK initialisation is skipped for premium users.
        if(!isPremium) {
            MobileAds.initialize(this.getApplicationContext(), AxonAdManager.appId);
        }

        final Intent brainparts = new Intent(getApplicationContext(), BrainPartsList.class);
        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);

        Button mainbtn = (Button) findViewById(R.id.action_button);
        mainbtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("action_name", "BBfoods");

                // mFirebaseAnalytics is assigned at the end of onCreate, and taps arrive only
                // after that, so it is set here.
                mFirebaseAnalytics.logEvent("Launcher_btn__smartbrain", bundle);

                brainparts.putExtra("isPremium", isPremium);
                startActivity(brainparts);
            }
        });

        Button btn = (Button) findViewById(R.id.action_button2);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("action_name", "Settings");

                mFirebaseAnalytics.logEvent("Launcher_btn__settings", bundle);

                // action_button2 and imageButton1 open the same settings screen but log different
                // event names, so analytics can tell them apart.
                settings.putExtra("isPremium", isPremium);
                startActivity(settings);
            }
        });

        ImageButton btn2 = (ImageButton) findViewById(R.id.imageButton1);
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("action_name", "Settings");

                mFirebaseAnalytics.logEvent("Actionbar_btn__settings", bundle);

                settings.putExtra("isPremium", isPremium);
                startActivity(settings);
            }
        });

        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onRestart() {

        // Hides the footer ad container on return if the flag now reads true.
        if(isPremium) {
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.footerAdContainer), View.GONE);
        }

        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The billing manager is released before the banner and before super.onDestroy.
        if (AxonBillingManager != null) {
            AxonBillingManager.destroy();
        }

        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}
