package axon.apps.smartbrain;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import axon.apps.smartbrain.billing.axonBillingManager;

/**
 * Tells what premium gives and buys it. It closes once the purchase goes through, so the screen
 * below hides its ads in onRestart.
 */
public class Premium extends Activity {
    public static Boolean isPremium;

    private axonBillingManager AxonBillingManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);

        Bundle bundle = getIntent().getExtras();
        isPremium = bundle.getBoolean("isPremium");

        Button btn = (Button) findViewById(R.id.premium_buy_button);
        // A premium user is offered no purchase.
        if(isPremium) {
            ((TextView) findViewById(R.id.premium_info)).setText(R.string.premium_owned);
            btn.setVisibility(View.GONE);
            return;
        }

        AxonBillingManager = new axonBillingManager(this, false);
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AxonBillingManager.buyPremium(new Runnable() {
                    public void run() {
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        if (AxonBillingManager != null) {
            AxonBillingManager.destroy();
        }
        super.onDestroy();
    }
}
