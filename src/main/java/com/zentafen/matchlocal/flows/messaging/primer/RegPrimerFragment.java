package com.zentafen.matchlocal.flows.messaging.primer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zentafen.matchlocal.flows.subscription.SubscriptionActivity;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

/**
 * Messages screen for a member without a subscription who has received messages: it tells how many
 * are waiting and leads to the subscription screen to read them.
 */
public class RegPrimerFragment extends Fragment {

  private static final String ARG_MESSAGE_COUNT = "MESSAGE_COUNT";
  private static final String ARG_FEMALE = "IS_FEMALE";

  public static RegPrimerFragment newInstance(int messageCount, boolean isFemale) {
    Bundle args = new Bundle();
    args.putInt(ARG_MESSAGE_COUNT, messageCount);
    args.putBoolean(ARG_FEMALE, isFemale);
    RegPrimerFragment fragment = new RegPrimerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_messages_primer_reg, container, false);
    int messageCount = getArguments().getInt(ARG_MESSAGE_COUNT);
    // The text names who wrote: a woman reads about men and a man about women.
    int textRes = getArguments().getBoolean(ARG_FEMALE) ? R.plurals.messages_primer_from_men : R.plurals.messages_primer_from_women;
    ((TextView) view.findViewById(R.id.primer_message_count)).setText(
        getResources().getQuantityString(textRes, messageCount, messageCount));
    view.findViewById(R.id.primer_subscribe_button).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        TrackingManager.trackView("_Messaging_Primer_SubscribeClicked");
        startActivity(new Intent(getActivity(), SubscriptionActivity.class));
      }
    });
    return view;
  }
}
