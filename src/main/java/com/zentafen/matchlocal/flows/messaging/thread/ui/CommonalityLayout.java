/*
 * Fills this LinearLayout from the layout_commonalities resource and shows one profile's
 * commonality card. The card has a picture loaded from a URL, a title, a subtitle, and either a
 * free-text essay or up to three reason lines. Each constructor inflates the layout into this view
 * first, so that bind can find the child views by id. bind may be called again on the same
 * instance, and it resets every visibility it touches.
 */
package com.zentafen.matchlocal.flows.messaging.thread.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class CommonalityLayout extends LinearLayout {

  public CommonalityLayout(Context context) {
    super(context);
    inflateLayout(context);
  }

  public CommonalityLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflateLayout(context);
  }

  public CommonalityLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inflateLayout(context);
  }

  public CommonalityLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    inflateLayout(context);
  }

  /**
   * Inflating with this view as the root attaches the resource's children directly to this
   * LinearLayout, which is why bind finds them with findViewById on itself.
   */
  private void inflateLayout(Context context) {
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.layout_commonalities, this);
  }

  /**
   * reasons must not be null, since its size is read. Only the first three entries are shown and
   * any further ones are ignored. With two reasons, the reasons container and the first and second
   * reason views become visible, while the third reason view and the essay are hidden, and the
   * essay argument goes unused.
   */
  public void bind(String title, String subtitle, String essay, List<CharSequence> reasons, String imageUrl) {
    ImageView thumbnailView = (ImageView) findViewById(R.id.commonality_profile_image);
    ImageUtils.loadPicture(imageUrl, thumbnailView, getContext());

    TextView title_tv = (TextView) findViewById(R.id.commonality_reasons_title);
    title_tv.setText(title);

    TextView subtitleView = (TextView) findViewById(R.id.commonality_subtitle);
    subtitleView.setText(subtitle);

    // Each bind shows either the essay or the reasons container and hides the other, so a view
    // bound a second time does not keep what an earlier bind made visible.
    TextView essayView = (TextView) findViewById(R.id.commonality_essay);
    // The essay text is only set when the essay is shown. When there are reasons, the essay view
    // is hidden but keeps its old text.
    if (reasons.size() == 0) {
      essayView.setText(essay);
      essayView.setVisibility(View.VISIBLE);
    } else {
      essayView.setVisibility(View.GONE);
    }

    TextView reason_1 = (TextView) findViewById(R.id.commonality_reasons_text_1);
    // The container's visibility follows the same test as the first reason, so an empty list hides
    // the whole reasons block and not just its text views.
    if (reasons.size() > 0) {
      (findViewById(R.id.commonality_reasons)).setVisibility(View.VISIBLE);
      reason_1.setText(reasons.get(0));
      reason_1.setVisibility(View.VISIBLE);
    } else {
      (findViewById(R.id.commonality_reasons)).setVisibility(View.GONE);
      reason_1.setVisibility(View.GONE);
    }

    TextView reason_2 = (TextView) findViewById(R.id.commonality_reasons_text_2);
    if (reasons.size() > 1) {
      reason_2.setText(reasons.get(1));
      reason_2.setVisibility(View.VISIBLE);
    } else {
      reason_2.setVisibility(View.GONE);
    }

    TextView reason_3 = (TextView) findViewById(R.id.commonality_reasons_text_3);
    if (reasons.size() > 2) {
      reason_3.setText(reasons.get(2));
      reason_3.setVisibility(View.VISIBLE);
    } else {
      reason_3.setVisibility(View.GONE);
    }
  }

}
