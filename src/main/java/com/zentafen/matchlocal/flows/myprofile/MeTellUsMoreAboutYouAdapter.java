/*
 * Lists a fixed set of profile questions, one row per attribute type id, each with a localized
 * title and an answer button. Binding a row maps its id to a string resource. Clicking the button
 * logs a tracking view for that id and opens EditTellUsMoreAboutYouActivity with the id in the
 * KEY_ATTRIBUTE_TYPE extra. The ids in attributeTypes set both the row count and the row order.
 * Both switch statements must list the same ids as the constructor to keep titles and tracking in
 * step.
 */
package com.zentafen.matchlocal.flows.myprofile;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.util.TrackingManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;

public class MeTellUsMoreAboutYouAdapter extends RecyclerView.Adapter<MeTellUsMoreAboutYouAdapter.ViewHolder> {

    public static final String TAG = MeTellUsMoreAboutYouAdapter.class.getSimpleName();
    /**
     * This context is used both to look up title strings and to start the edit activity.
     */
    private Context context;
    /**
     * The list order is the display order, so the row at position 0 is id 40 and the last row is
     * id 80.
     */
    private ArrayList<Integer> attributeTypes = new ArrayList<>();

    public MeTellUsMoreAboutYouAdapter(Context context) {
        this.context = context;
        // Profile attribute type ids shown in this list
        attributeTypes.add(40);
        attributeTypes.add(41);
        attributeTypes.add(42);
        attributeTypes.add(43);
        attributeTypes.add(51);
        attributeTypes.add(52);
        attributeTypes.add(53);
        attributeTypes.add(58);
        attributeTypes.add(80);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.me_tell_us_more_about_you_item_title)
        TextView title;
        @BindView(R.id.me_tell_us_more_about_you_item_button)
        TextView answerButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.me_tell_us_more_about_you_item, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // An id with no case below keeps this empty title. Adding an id to attributeTypes without
        // a matching case therefore gives a row with a blank title.
        String titleText = "";
        // The id is read once here and captured by the click handler, so a click acts on the id
        // the row had when it was bound.
        final int attributeType = attributeTypes.get(holder.getAdapterPosition());
        switch (attributeType) {
            case 40:
                titleText = context.getString(R.string.me_ownwords_for_fun);
                break;
            case 41:
                titleText = context.getString(R.string.me_ownwords_hot_spots);
                break;
            case 42:
                titleText = context.getString(R.string.me_ownwords_favorite_things);
                break;
            case 43:
                titleText = context.getString(R.string.me_ownwords_last_read);
                break;
            case 51:
                titleText = context.getString(R.string.me_ownwords_occupation);
                break;
            case 52:
                titleText = context.getString(R.string.me_ownwords_ethnic);
                break;
            case 53:
                titleText = context.getString(R.string.me_ownwords_religion);
                break;
            case 58:
                titleText = context.getString(R.string.me_ownwords_my_education);
                break;
            case 80:
                titleText = context.getString(R.string.me_ownwords_pets);
                break;
        }
        holder.title.setText(titleText);
        // A new listener is built on every bind, capturing this row's id.
        j.a(holder.answerButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id with no case here skips tracking but still opens the editor.
                switch (attributeType) {
                    case 40:
                        TrackingManager.trackView("_MeDashboard_AnswerForFun_Clicked");
                        break;
                    case 41:
                        TrackingManager.trackView("_MeDashboard_AnswerHotSpots_Clicked");
                        break;
                    case 42:
                        TrackingManager.trackView("_MeDashboard_AnswerFavoriteThings_Clicked");
                        break;
                    case 43:
                        TrackingManager.trackView("_MeDashboard_AnswerLastRead_Clicked");
                        break;
                    case 51:
                        TrackingManager.trackView("_MeDashboard_AnswerMyOccupation_Clicked");
                        break;
                    case 52:
                        TrackingManager.trackView("_MeDashboard_AnswerMyEthnicity_Clicked");
                        break;
                    case 53:
                        TrackingManager.trackView("_MeDashboard_AnswerMyReligion_Clicked");
                        break;
                    case 58:
                        TrackingManager.trackView("_MeDashboard_AnswerMyEducation_Clicked");
                        break;
                    case 80:
                        TrackingManager.trackView("_MeDashboard_AnswerMyPets_Clicked");
                        break;
                }
                // Example: tapping the row for id 52 logs the ethnicity event, then starts the
                // editor with KEY_ATTRIBUTE_TYPE set to 52.
                Intent intent = new Intent(context, EditTellUsMoreAboutYouActivity.class);
                intent.putExtra("KEY_ATTRIBUTE_TYPE", attributeType);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count is always nine, the number of ids added in the constructor, since nothing else
        // in this class changes the list.
        return attributeTypes.size();
    }
}
