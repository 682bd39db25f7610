/*
 * Shows a fixed list of brain tips and opens BrainViewer on the matching local HTML page when a
 * row is tapped. onCreate reads the premium flag from the launching intent. When the flag is
 * false, it loads an interstitial, renders a banner and shows an unlock bar leading to Premium.
 * Two flags track the interstitial: the load listener sets one, and the first show, on a tap or in
 * onRestart, sets the other so the ad appears at most once per instance. The remaining lifecycle
 * methods forward pause, resume and destroy to the banner and hide premium-only UI again.
 */
package axon.apps.smartbrain;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import axon.apps.smartbrain.ad.axonAdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class BrainPartsList extends Activity {

    /**
     * Static and public, so it outlives this instance and other classes can read it; onCreate
     * overwrites it from each launching intent, and onRestart and onResume check it again to hide
     * premium-only UI.
     */
    public static Boolean isPremium;
    public LinearLayout unlockPremium;
    /**
     * Count of list taps since this instance's onCreate, sent to BrainViewer with each launch.
     */
    public Integer totalClicks;
    /**
     * isInterstitialLoaded turns true in the load listener; isInterstitialShow turns true on the
     * first show and then blocks any further show.
     */
    public Boolean isInterstitialLoaded, isInterstitialShow;

    private AdView adView;
    private axonAdManager AxonAdManager;
    private InterstitialAd interstitial;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_parts_list);

        // Both flags start false, so no show is attempted before loading has finished.
        isInterstitialLoaded = isInterstitialShow = false;

        Bundle bundle = getIntent().getExtras();
        // getBoolean yields false when the extra is absent, and false selects the ad-showing path.
        isPremium = bundle.getBoolean("isPremium");
        AxonAdManager = new axonAdManager();

        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        // Hidden by default; only the non-premium branch below makes it visible.
        unlockPremium.setVisibility(View.GONE);

        AdRequest adrequest = AxonAdManager.getAdRequestInstance();

        // The interstitial only loads here. listenForInterstitialLoad just records when loading
        // finishes. It is shown later, on a tap or on return to this screen.
        if(!isPremium) {
            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AxonAdManager.getAdUnit(1));
            interstitial.loadAd(adrequest);
            listenForInterstitialLoad();
        }

        // Built once and reused: each tap overwrites its extras before starting it.
        final Intent brainviewer = new Intent(getApplicationContext(), BrainViewer.class);

        // List order matters: a row's position picks its HTML asset, so entry N must match page
        // N.html.
        final List<AxListItems> axlistitems = new ArrayList<AxListItems>();

        axlistitems.add(new AxListItems("Meditate", "increase IQ, relieve stress, activate prefrontal cortex.."));
        axlistitems.add(new AxListItems("Draw A Picture", "inspires creativity, functional brain connectivity.."));
        axlistitems.add(new AxListItems("Exercise", "create new neurons in your brain.."));
        axlistitems.add(new AxListItems("Brainwave Entrainment", "build more control over your life.."));
        axlistitems.add(new AxListItems("Avoid Junk Food", "focused brain chemistry.."));
        axlistitems.add(new AxListItems("Deep Breathing", "increases oxygen and blood flow to the brain.."));
        axlistitems.add(new AxListItems("Learn A New Language", "improve brain speech centers.."));
        axlistitems.add(new AxListItems("Take Fish Oil", "membrane material for the brain.."));
        axlistitems.add(new AxListItems("Laugh It Up", "increase endorphin, reduce stress.."));
        axlistitems.add(new AxListItems("Engage In Debate", "think quickly, intelligence.."));
        axlistitems.add(new AxListItems("Take A Multivitamin", "improve cognitive functions and more.."));
        axlistitems.add(new AxListItems("Drink Red Wine", "antioxidants, chemicals.."));
        axlistitems.add(new AxListItems("Eat Healthy", "improve brain energy for maximum functioning.."));
        axlistitems.add(new AxListItems("Change Your Environment", "changing the environment helps change your brain.."));
        axlistitems.add(new AxListItems("Set Goals", "activate areas of your brain.."));
        axlistitems.add(new AxListItems("Listen To Music", "emotional intelligence and more.."));
        axlistitems.add(new AxListItems("Be Empathetic", "trying a skill that your brain can learn.."));
        axlistitems.add(new AxListItems("Avoid Stress", "healthy brain connectivity, reduce chronic stress.."));
        axlistitems.add(new AxListItems("Think Positive", "improve thinking abilities, problem solving skills.."));
        axlistitems.add(new AxListItems("Brainstorm", "quickly creative boost.."));
        axlistitems.add(new AxListItems("Write An Article", "improve memory, brain's natural ability.."));
        axlistitems.add(new AxListItems("Visualize", "lower stress, increased creativity.."));
        axlistitems.add(new AxListItems("Get Some Sleep", "clear mentality, reproduction of the neurons.."));
        axlistitems.add(new AxListItems("Do Self-Hypnosis", "clear thinking, focus.."));
        axlistitems.add(new AxListItems("Do Crossword Puzzles", "recall past memories, critically think.."));
        axlistitems.add(new AxListItems("Eat Nuts", "increasing brain power.."));
        axlistitems.add(new AxListItems("Read Books", "your thinking abilities, memorization skills.."));
        axlistitems.add(new AxListItems("Listen To Classical Tunes", "activate left hemisphere, increase intelligence.."));
        axlistitems.add(new AxListItems("Play 'Brain Age'", "improve brain skills.."));
        axlistitems.add(new AxListItems("Take A Nap", "improve task performance, thinking abilities.."));
        axlistitems.add(new AxListItems("Turn Off The T.V", "slows brainwaves, changes brain functioning.."));
        axlistitems.add(new AxListItems("Paint A Picture", "right brain, pure creativity.."));
        axlistitems.add(new AxListItems("Start Crying", "heals emotions, healthy circulation within the brain.."));
        axlistitems.add(new AxListItems("Eat Less", "blood-flow to the brain, digestive system.."));
        axlistitems.add(new AxListItems("Eat Breakfast", "fuel for brain, powerful edge.."));
        axlistitems.add(new AxListItems("Go For A Walk", "relaxed mind, boost brainpower.."));
        axlistitems.add(new AxListItems("Mimic Others", "activate areas of the brain.."));
        axlistitems.add(new AxListItems("Solve Puzzles", "process information, critically think.."));
        axlistitems.add(new AxListItems("Do Neurofeedback", "control your brainwave patterns.."));
        axlistitems.add(new AxListItems("Reduce Excessive Alcohol Consumption", "brain health and functions.."));
        axlistitems.add(new AxListItems("Live A Drug-Free Lifestyle", "improve creativity, brain cells.."));
        axlistitems.add(new AxListItems("Drink Freshly Squeezed Juice", "revitalizes your brain, refresh jolt of nutrients.."));
        axlistitems.add(new AxListItems("Be Self-Aware", "better future decisions, optimal brain health.."));
        axlistitems.add(new AxListItems("Take Gingko Biloba", "increased blood flow to the brain, focus, problem solving.."));
        axlistitems.add(new AxListItems("Have Sex", "release vital hormones, emotional intelligence.."));
        axlistitems.add(new AxListItems("Sniff Some Basil", "improve overall brain function.."));
        axlistitems.add(new AxListItems("Stay In School", "give your brain workout areas.."));
        axlistitems.add(new AxListItems("Ask Questions", "phenomenal way to keep your brain in shape.."));
        axlistitems.add(new AxListItems("Re-Read This List", "highlight methods, apply to your life.."));

        ListView list = (ListView) findViewById(R.id.mainlist);

        list.setAdapter(new AxListAdapter(this, axlistitems));

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // totalClicks is set to 0 further down in onCreate, and taps are delivered only
                // after onCreate returns, so it holds a number here.
                totalClicks += 1;

                String title = axlistitems.get(position).getItemString();
                String strurl  = "file:///android_asset/smartbrain/" + position + ".html";

                brainviewer.putExtra("target", strurl);
                brainviewer.putExtra("title", title);
                brainviewer.putExtra("totalcliks", totalClicks);
                brainviewer.putExtra("isPremium", isPremium);
                // The page opens on every tap, whether or not an ad is shown afterwards.
                startActivity(brainviewer);

                // The first eligible tap sets isInterstitialShow, so later taps and onRestart skip
                // the ad; interstitial exists only on the non-premium path, which the first test
                // guards.
                if(!isPremium && isInterstitialLoaded && !isInterstitialShow) {
                    isInterstitialShow = true;
                    interstitial.show();
                }
            }
        });

        totalClicks = 0;

        if(!isPremium) {
            // The banner goes into the admoblist container; adView stays null on the premium path,
            // and the lifecycle methods check for that.
            adView = AxonAdManager.renderBannerAd(this, findViewById(R.id.admoblist), AxonAdManager.getAdUnit(3));
            unlockPremium.setVisibility(View.VISIBLE);

            Button btn1 = (Button) findViewById(R.id.unlock_premium_button);
            btn1.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", "Buy Remove Ads");

                    // mFirebaseAnalytics is assigned at the end of onCreate, and clicks arrive
                    // only after onCreate returns, so it is set by the time this runs.
                    mFirebaseAnalytics.logEvent("Detail_btn__unlock_premium", bundle);

                    Intent premiuminfo = new Intent(getApplicationContext(), Premium.class);
                    // Passes the value the static flag holds at tap time.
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

        // Both click handlers above use this field without a null check, so this assignment must
        // stay inside onCreate.
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Runs on return from any screen this one started, so a loaded interstitial gets another
        // chance to show if no tap has shown it yet.
        if(!isPremium && isInterstitialLoaded && !isInterstitialShow) {
            isInterstitialShow = true;
            interstitial.show();
        }

        // If the flag became true while another screen was in front, the banner container is
        // hidden on return.
        if(isPremium) {
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.admoblist), View.GONE);
        }

        if(unlockPremium != null && isPremium) {
            unlockPremium.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView is null when this instance was created on the premium path.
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
        // The banner is destroyed before the activity tears down its views in super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    public void listenForInterstitialLoad() {
        // This listener only records completion and leaves showing to the tap handler and
        // onRestart; it must be called after interstitial is created, because it dereferences that
        // field.
        this.interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                isInterstitialLoaded = true;
            }
        });
    }
}
