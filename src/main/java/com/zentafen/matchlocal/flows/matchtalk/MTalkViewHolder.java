/*
 * Base row holder that opens a popup menu from the overflow button or from a long press on the
 * row, and sends the menu's delete and message items to subclass methods. The menu resource comes
 * from the constructor argument.
 */
package com.zentafen.matchlocal.flows.matchtalk;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.matchlatam.femmeapp.R;

public abstract class MTalkViewHolder extends VoicemailViewHolder implements View.OnLongClickListener {
    /**
     * The only constructor always overwrites this default.
     */
    private int menuResId = R.menu.menu_mtalk_options;

    @OnClick(R.id.overflow_menu)
    void onOverflowMenuClicked(View view) {
        showPopupMenu(view);
    }

    public MTalkViewHolder(View itemView, int menuResId) {
        super(itemView);

        this.menuResId = menuResId;
        ButterKnife.bind(this, itemView);
        itemView.setOnLongClickListener(this);
    }

    /**
     * Does nothing unless a subclass overrides it; delete, by contrast, must be implemented.
     */
    protected void onMessageMenuClicked() {

    }

    protected abstract void onDeleteMenuClicked();


    @Override
    public boolean onLongClick(View view) {
        showPopupMenu(view);
        // Returning false tells Android the long press was not consumed.
        return false;
    }

    private void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.inflate(menuResId);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Other item ids are ignored, but every click is still reported as handled by
                // returning true.
                switch (item.getItemId()) {
                    case R.id.delete:
                        onDeleteMenuClicked();
                        break;
                    case R.id.message:
                        onMessageMenuClicked();
                        break;
                }

                return true;
            }
        });
        popupMenu.show();
    }

}
