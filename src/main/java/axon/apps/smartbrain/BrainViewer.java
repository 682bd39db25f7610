/*
 * Displays one tip page. It puts the title extra in the header and loads the target extra, a local
 * asset URL built by BrainPartsList, into a WebView. For non-premium users it renders a banner and
 * an unlock bar that leads to Premium, and a settings button opens Brain_settings. Every creation
 * logs a detail-page-view analytics event, and the lifecycle methods forward pause, resume and
 * destroy to the banner and hide premium UI again.
 */
package axon.apps.smartbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import axon.apps.smartbrain.ad.axonAdManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BrainViewer extends Activity {
    /**
     * Separate from BrainPartsList.isPremium; this one is set from this screen's own intent extra
     * in onCreate.
     */
    public static Boolean isPremium;
    public LinearLayout unlockPremium;

    private AdView adView;
    private axonAdManager AxonAdManager;

    private InterstitialAd interstitial;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_viewer);

        TextView HeaderText = (TextView) findViewById(R.id.header_text);
        WebView htmlView = (WebView) findViewById(R.id.htmlViewer);
        Bundle bundle = getIntent().getExtras();

        HeaderText.setText(bundle.getString("title"));
        htmlView.loadUrl(bundle.getString("target"));

        // getBoolean returns false for a missing extra, and false leads to the ad path.
        isPremium = bundle.getBoolean("isPremium");
        AxonAdManager = new axonAdManager();

        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        unlockPremium.setVisibility(View.GONE);

        if(!isPremium) {
            adView = AxonAdManager.renderBannerAd(this, findViewById(R.id.admob), AxonAdManager.getAdUnit(2));
            unlockPremium.setVisibility(View.VISIBLE);

            Button btn = (Button) findViewById(R.id.unlock_premium_button);
            btn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", "Buy Remove Ads");

                    mFirebaseAnalytics.logEvent("Detail_btn__unlock_premium", bundle);

                    Intent premiuminfo = new Intent(getApplicationContext(), Premium.class);
                    premiuminfo.putExtra("isPremium", isPremium);
                    startActivity(premiuminfo);
                }
            });
        }

        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);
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

        // Assigned before the logEvent just below and before any button tap, because both
        // dereference it.
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle2 = new Bundle();
        bundle2.putString("action_name", "Detail Page View");
        mFirebaseAnalytics.logEvent("Detail_page_view", bundle2);
    }

    public void onRestart() {
        super.onRestart();

        // Checked again on return so the banner and unlock bar are hidden once the flag reads
        // true.
        if(isPremium) {
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.admob), View.GONE);
        }

        if(unlockPremium != null && isPremium) {
            unlockPremium.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null on the premium path, since only the non-premium branch assigns it.
        if (adView != null) {
            adView.resume();
        }

        if(unlockPremium != null && isPremium) {
            unlockPremium.setVisibility(View.GONE);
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
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
