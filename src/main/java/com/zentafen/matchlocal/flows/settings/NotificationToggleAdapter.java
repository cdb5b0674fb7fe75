/*
 * Shows a list of notification categories, one row per ModelItem with a title and a switch, and
 * keeps one integer of selected flag bits that the switches edit. getView builds or reuses a row
 * and takes its title from a fixed type-to-string table, or from the item's own title. It sets the
 * switch from whether the item's flags overlap selectedFlags, then installs a listener that adds
 * or subtracts those flags as the user toggles. selectedFlags starts at 0, so each switch shows
 * off until it is toggled or other code sets the field.
 */
package com.zentafen.matchlocal.flows.settings;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zentafen.android.networklib.model.ModelItem;
import com.zentafen.matchlocal.logging.AppLogger;
import com.matchlatam.femmeapp.R;

import java.util.List;

public class NotificationToggleAdapter extends ArrayAdapter<ModelItem> {

    public static final String TAG = NotificationToggleAdapter.class.getSimpleName();

    /**
     * Running sum of the flag values of switched-on rows, shared by all rows and changed by each
     * row's listener.
     */
    int selectedFlags = 0;

    /**
     * The field initializer runs after the ArrayAdapter constructor, so getContext() already
     * returns the context passed to super.
     */
    Context context = getContext();

    public NotificationToggleAdapter(Context context, List<ModelItem> items) {
        super(context, R.layout.notification_list_item, items);
    }

    /**
     * Maps a notification type to its title string resource. Types 1 to 11 each have one, and any
     * other type yields 0, which getView treats as "use the item's own title"; e.g. 2 gives
     * R.string.MESSAGES, 12 gives 0.
     */
    private static int getTitleResId(int type) {
        int res = 0;

        switch (type) {

            case 1:
                res = R.string.WINKS;
                break;

            case 2:
                res = R.string.MESSAGES;
                break;

            case 3:
                res = R.string.Interested;
                break;

            case 4:
                res = R.string.FAVORITES;
                break;

            case 5:
                res = R.string.PHOTO_LIKES;
                break;

            case 6:
                res = R.string.DAILY_MATCHES_ARE_READY;
                break;

            case 7:
                res = R.string.ACCOUNT_ALERTS;
                break;

            case 8:
                res = R.string.MATCH_OFFERS;
                break;

            case 9:
                res = R.string.title_missed_connection;
                break;

            case 10:
                res = R.string.rushHourNotificationTitle;
                break;

            case 11:
                res = R.string.menu_match_events;
                break;

            default:
                break;
        }

        return res;
    }

    @Override
    public View getView(final int position,
                        View convertView,
                        ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {

            // Create a new row view
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.notification_list_item, parent, false);

            // Set up the UI view holder
            holder = new ViewHolder();
            holder.titleView = (TextView) convertView.findViewById(R.id.notification_title);
            holder.toggleSwitch = (SwitchCompat) convertView.findViewById(R.id.notification_switch);

            // Cache the view holder in the tag field of the view
            convertView.setTag(holder);

        } else {

            // Fetch the view holder from the row view's tag field
            holder = (ViewHolder) convertView.getTag();

        }

        // Grab the relevant data element corresponding to the current row
        final ModelItem item = getItem(position);

        // A zero id means the type has no fixed string, so the title falls back to
        // item.getTitle().
        int titleId = getTitleResId(item.getType());

        // Setup the text view
        final String title = titleId > 0 ? context.getString(titleId) : item.getTitle();

        holder.titleView.setText(title);

        // Setup the toggle switch
        final boolean isChecked = isFlagSet(item.getFlags(), this.selectedFlags);

        // Clearing the listener first matters on recycled rows: the old listener belongs to
        // another item, and setChecked would otherwise fire it and change selectedFlags by that
        // item's flags.
        holder.toggleSwitch.setOnCheckedChangeListener(null);
        holder.toggleSwitch.setChecked(isChecked);

        holder.toggleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                int flags = item.getFlags();

                // Toggling on adds the item's flags and toggling off subtracts them; e.g. with
                // selectedFlags 0, switching an item with flags 4 on gives 4, and off again gives
                // 0.
                if (isChecked) {
                    selectedFlags += flags;
                } else {
                    selectedFlags -= flags;
                }

                // position + 1 logs a 1-based row number.
                AppLogger.debug(TAG, "onCheckedChanged: Toggle " + (position + 1) + (isChecked ? " ON " : " OFF") + " ---> " + selectedFlags);
            }
        });

        return convertView;
    }

    /**
     * True when any bit of flag is also set in token; e.g. token 4 and flag 6 give 4 & 6 = 4, so
     * true, while token 1 and flag 6 give 0, so false.
     */
    public boolean isFlagSet(int token, int flag) {
        return (token & flag) > 0;
    }

    /**
     * Keeps a row's looked-up views in the row's tag, so reused rows skip findViewById.
     */
    static class ViewHolder {
        TextView titleView;
        SwitchCompat toggleSwitch;
    }
}
