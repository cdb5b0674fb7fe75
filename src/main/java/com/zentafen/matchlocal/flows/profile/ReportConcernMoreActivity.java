package com.zentafen.matchlocal.flows.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zentafen.matchlocal.appbase.MatchActivity;
import com.matchlatam.femmeapp.R;

/**
 * The "learn more" page of the report screen: what each report reason covers. It always shows the
 * overview of every reason, section 0, the only section its caller gives.
 */
public class ReportConcernMoreActivity extends MatchActivity {

    private static final String EXTRA_SECTION = "SECTION";

    public static void start(Activity activity, int section) {
        Intent intent = new Intent(activity, ReportConcernMoreActivity.class);
        intent.putExtra(EXTRA_SECTION, section);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = getResources().getDimensionPixelSize(R.dimen.standard_margin);
        TextView text = new TextView(this);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.report_concern_more_text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(text);
        setContentView(scrollView);
        setTitle(R.string.report_a_concern);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
