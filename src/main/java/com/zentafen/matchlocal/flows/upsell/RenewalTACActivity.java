package com.zentafen.matchlocal.flows.upsell;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.zentafen.matchlocal.events.ApplyRenewalUpsellRequestEvent;
import com.zentafen.matchlocal.events.ApplyUpsellResponseEvent;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The renewal upsell's terms and conditions (regional sites), opened from the search page's
 * upsell row. Accepting applies the renewal; the answer closes the screen, or says it failed.
 * MatchActivity registers it on the event bus while it is resumed.
 */
public class RenewalTACActivity extends MatchActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_renewal_tac);
        findViewById(R.id.renewal_tac_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setEnabled(false);
                EventBus.getDefault().post(new ApplyRenewalUpsellRequestEvent());
            }
        });
        findViewById(R.id.renewal_tac_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ApplyUpsellResponseEvent event) {
        if (!event.isSuccess()) {
            findViewById(R.id.renewal_tac_accept).setEnabled(true);
            Toast.makeText(this, R.string.upsell_error, Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, R.string.renewal_tac_applied, Toast.LENGTH_LONG).show();
            finish();
        }
    }
}
