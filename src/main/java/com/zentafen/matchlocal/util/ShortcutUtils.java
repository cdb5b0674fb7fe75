/*
 * Manages launcher app shortcuts: publishDynamicShortcuts registers two dynamic shortcuts whose
 * intents open LandingActivity carrying a key, and onShortcutClicked turns that key into a
 * tracking view through TrackingManager. The update methods find an existing shortcut by id and
 * republish it with a "(NEW)" prefix added to or removed from its short label, optionally with a
 * new icon. All state lives in the system ShortcutManager; the class keeps none itself.
 */
package com.zentafen.matchlocal.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.zentafen.matchlocal.appbase.LabeledItem;
import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.session.AbTestManager;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShortcutUtils {

    public static final String TAG = ShortcutUtils.class.getSimpleName();

    /**
     * True for any intent carrying the KEY_SHORTCUT_CLICKED extra, whatever its value, such as
     * those built by publishDynamicShortcuts.
     */
    public static boolean isShortcutIntent(Intent intent) {
        return intent != null && intent.getExtras() != null
                && intent.getExtras().containsKey("KEY_SHORTCUT_CLICKED");
    }

    public static void onShortcutClicked(Intent intent) {
        if (intent != null && intent.getExtras() != null
            && intent.getExtras().containsKey("KEY_SHORTCUT_CLICKED")) {
            // The cases cover the keys publishDynamicShortcuts stores in this extra plus other
            // keys; any unlisted value reaches the default branch and is only logged, with no
            // tracking sent.
            switch (intent.getExtras().getString("KEY_SHORTCUT_CLICKED")) {
                case "com.zentafen.intent.action.ACTION_LAUNCH_EMAIL_DASH":
                    TrackingManager.trackView("_SHORTCUT_CLICKED_EMAIL_DASH");
                    break;
                case "interested":
                    TrackingManager.trackView("_SHORTCUT_CLICKED_INTERESTED");
                    break;
                case "com.zentafen.intent.action.ACTION_LAUNCH_MY_PROFILE":
                    TrackingManager.trackView("_SHORTCUT_CLICKED_MY_PROFILE");
                    break;
                case "com.zentafen.intent.action.ACTION_LAUNCH_MISSED_CONNECTIONS":
                    TrackingManager.trackView("_SHORTCUT_CLICKED_MISSED_CONNECTIONS");
                    break;
                case "SHORTCUT_DIRECT_TO_CONVERSATION":
                    TrackingManager.trackView("_SHORTCUT_CLICKED_DIRECT_TO_CONVERSATION");
                    break;
                default:
                    Log.e(TAG, "Unknown shortcut event: "
                            + intent.getExtras().getString("KEY_SHORTCUT_CLICKED")
                            + ". Please add to event type list.");
            }
        }
    }

    /**
     * Returns the first shortcut whose id equals action, searching dynamic, then pinned, then
     * manifest shortcuts; a pinned dynamic shortcut appears in two lists, so the dynamic copy
     * wins. Returns null for a null context, an empty action or no match. For shortcuts made by
     * publishDynamicShortcuts the id is the resolved short label text, not the intent key.
     */
    public static ShortcutInfo findShortcut(
            Context context,
            String action) {
        if (context == null || TextUtils.isEmpty(action)) {
            return null;
        }

        ShortcutManager manager = context.getSystemService(ShortcutManager.class);

        List<ShortcutInfo> allShortcuts = new ArrayList<>();
        allShortcuts.addAll(manager.getDynamicShortcuts());
        allShortcuts.addAll(manager.getPinnedShortcuts());
        allShortcuts.addAll(manager.getManifestShortcuts());

        for (ShortcutInfo info : allShortcuts) {
            if (action.equals(info.getId())) {
                Log.i(TAG, "shortcut: FOUND! " + info.getId()
                    + ", shortLabel=" + info.getShortLabel()
                    + ", longLabel=" + info.getLongLabel()
                    + ", userHandle=" + info.getUserHandle()
                    + ", rank=" + info.getRank());
                return info;
            }
        }

        return null;
    }

    public static void updateShortcutStatus(
            Context context,
            String action,
            boolean changesFound) {
        updateShortcutStatusWithIcon(context, action, changesFound, null);
    }

    /**
     * Does nothing when no shortcut has this id; otherwise republishes it through
     * pushShortcutUpdate, where a null bitmap leaves setIcon out of the rebuilt shortcut.
     */
    public static void updateShortcutStatusWithIcon(
            Context context,
            String action,
            boolean changesFound,
            Bitmap bitmap) {
        ShortcutInfo targetShortcut = findShortcut(context, action);
        if (targetShortcut != null) {
            pushShortcutUpdate(context, targetShortcut, changesFound, bitmap);
        }
    }

    public static void pushShortcutUpdate(
            Context context,
            ShortcutInfo targetShortcut,
            boolean changesFound,
            Bitmap bitmap) {
        Log.i(TAG, "shortcut: " + context
            + ", targetShortcut: " + targetShortcut
            + ", isNew: " + changesFound
            + ", bitmap=" + bitmap);

        if (context != null && targetShortcut != null) {

            if (targetShortcut.getExtras() != null) {
                for (String key : targetShortcut.getExtras().keySet()) {
                    Log.i(TAG, "key=" + key + " = " + targetShortcut.getExtras().get(key));
                }
            }

            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            // The short label is turned into a String before buildStatusLabel adds or strips the
            // "(NEW)" prefix.
            CharSequence statusLabel = buildStatusLabel(changesFound, "" + targetShortcut.getShortLabel());
            // The rebuilt shortcut keeps the id, the long label (falling back to the new short
            // label when absent) and the intent; extras are logged above but not copied, and an
            // icon is set only when a bitmap is given.
            List<ShortcutInfo> shortcutList = Arrays.asList(
                bitmap == null ? new ShortcutInfo.Builder(context, targetShortcut.getId())
                    .setShortLabel(statusLabel)
                    .setLongLabel(targetShortcut.getLongLabel() != null ? targetShortcut.getLongLabel() : statusLabel)
                    .setIntent(targetShortcut.getIntent())
                    .build()
                    :
                    new ShortcutInfo.Builder(context, targetShortcut.getId())
                        .setShortLabel(statusLabel)
                        .setLongLabel(targetShortcut.getLongLabel() != null ? targetShortcut.getLongLabel() : statusLabel)
                        .setIcon(Icon.createWithBitmap(bitmap))
                        .setIntent(targetShortcut.getIntent())
                        .build()
            );

            // updateShortcuts changes existing shortcuts matched by id; it does not add new ones.
            manager.updateShortcuts(shortcutList);
        }
    }

    /**
     * Keeps the prefix idempotent: with changesFound, "Messages" becomes "(NEW)Messages" and stays
     * so on repeated calls; without it, "(NEW)Messages" goes back to "Messages" and an unprefixed
     * label is kept.
     */
    private static String buildStatusLabel(boolean changesFound, String existingLabel) {
        String nextLabel;

        if (existingLabel == null) {
            nextLabel = "acme";
        } else {
            if (changesFound) {
                nextLabel = existingLabel.startsWith("(NEW)")
                        ? existingLabel
                        : ("(NEW)" + existingLabel);
            } else {
                nextLabel = existingLabel.startsWith("(NEW)")
                        ? existingLabel.substring("(NEW)".length())
                        : existingLabel;
            }

            Log.i(TAG, "shortcut: getStatusLabel("
                    + existingLabel
                    + " -> "
                    + nextLabel
                    + ")");
        }

        return nextLabel;
    }

    public static void publishDynamicShortcuts(final Context context) {
        // Shortcuts are published only from API 25, where ShortcutManager exists, and only while
        // AbTestManager.isNeverEnabled() returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && AbTestManager.isNeverEnabled()) {
            ShortcutManager manager = context.getSystemService(ShortcutManager.class);
            List<LabeledItem> labeledItems = new ArrayList<>();

            labeledItems.add(new LabeledItem(
                    R.string.shortcut_messages_short,
                    R.string.shortcut_messages_long,
                    R.drawable.ic_message_inactive, "com.zentafen.intent.action.ACTION_LAUNCH_EMAIL_DASH"));
            labeledItems.add(new LabeledItem(
                    R.string.shortcut_interests_short,
                    R.string.shortcut_interests_long,
                    R.drawable.ic_interest_inactive, "interested"));

            List<ShortcutInfo> shortcutList = new ArrayList<>();
            for (LabeledItem labeledItem : labeledItems) {
                Intent intent = new Intent(context, LandingActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                // The same key is stored under three extras; KEY_SHORTCUT_CLICKED is the one
                // isShortcutIntent and onShortcutClicked look for.
                intent.putExtra("notification_type", labeledItem.getKey());
                intent.putExtra("deep_link_action", labeledItem.getKey());
                intent.putExtra("KEY_SHORTCUT_CLICKED", labeledItem.getKey());

                // The localized short label doubles as the shortcut id, so that text is what
                // findShortcut must be given.
                shortcutList.add(new ShortcutInfo.Builder(context, labeledItem.getLabel(context))
                        .setShortLabel(labeledItem.getLabel(context))
                        .setLongLabel(labeledItem.getDescription(context))
                        .setIcon(Icon.createWithResource(context, labeledItem.getIconRes()))
                        .setIntent(intent)
                        .build());
            }

            // setDynamicShortcuts replaces the whole dynamic set, so any dynamic shortcut not in
            // this list is removed.
            manager.setDynamicShortcuts(shortcutList);
        }
    }
}
