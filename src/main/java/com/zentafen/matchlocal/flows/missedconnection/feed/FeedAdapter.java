/*
 * Base RecyclerView adapter for a paged feed: it holds the items, adds a loading footer as the
 * last row, and leaves the row layout, holder creation and item binding to subclasses. addItems
 * appends a page, refreshes the list and posts an IntHolder with the count of leading items from
 * the last day. clear and hideLoadingFooter control whether the footer spinner shows.
 */
package com.zentafen.matchlocal.flows.missedconnection.feed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentafen.android.networklib.model.MissedConnection.Item;
import com.zentafen.matchlocal.flows.missedconnection.IntHolder;
import com.zentafen.matchlocal.util.DateMapUtils;
import com.matchlatam.femmeapp.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class FeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = FeedAdapter.class.getSimpleName();
    // view types
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_LOADING = 1;
    private final List<Item> items = new ArrayList<>();
    protected final Context context;

    /**
     * Rows before the first item. Nothing shown here changes it from 0, and getItem subtracts it
     * from the position.
     */
    private int headerCount = 0;
    /**
     * Drives footer visibility: clear resets it to true and hideLoadingFooter sets it to false.
     * hideLoadingFooter does not call notify itself, so the footer hides on its next bind.
     */
    private boolean hasMore = true;
    private LayoutInflater inflater;

    public FeedAdapter(Context inContext) {
        context = inContext;
        inflater = LayoutInflater.from(inContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder vh;
        View item;
        switch (viewType) {
            case TYPE_LOADING:
                item = inflater.inflate(R.layout.footer_loading, parent, false);
                vh = new LoadingViewHolder(item);
                break;
            case TYPE_ITEM:
            default:
                // Any view type other than TYPE_LOADING falls through to an item row.
                item = inflater.inflate(getLayoutId(), parent, false);
                vh = createViewHolder(item);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides how it is bound. setItem runs before
        // bindItem so the click handlers see the current item.
        if (holder instanceof FeedListViewHolder) {
            FeedListViewHolder viewHolder = (FeedListViewHolder) holder;
            Item item = getItem(position);
            viewHolder.setItem(item);
            bindItem(viewHolder, item);
        } else if (holder instanceof LoadingViewHolder) {
            LoadingViewHolder viewHolder = (LoadingViewHolder) holder;
            viewHolder.progressBar.setIndeterminate(true);
            viewHolder.progressBar.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so an empty list still reports 1. Example: 20 items and no
        // header give 21 rows, with the footer at position 20.
        return items.size() + headerCount + 1;
    }

    public synchronized void addItems(List<Item> inListItems) {
        items.addAll(inListItems);
        notifyDataSetChanged();
        // The count is recomputed over the whole list, not just the new page.
        EventBus.getDefault().post(new IntHolder(countNewItems()));
    }

    /**
     * Counts only the unbroken run from the start of the list; the first item older than a day
     * stops the loop. Example: items aged 2h, 5h, 30h and 1h give 2.
     */
    private int countNewItems() {
        int count = 0;
        for (Item item : items) {
            if (DateMapUtils.isWithinLastDay(item.getFlybyOn())) {
                ++count;
            } else {
                break;
            }
        }
        return count;
    }

    public synchronized void clear() {
        hasMore = true;
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadingPosition(position) ? TYPE_LOADING : TYPE_ITEM;
    }

    private boolean isLoadingPosition(int pos) {
        // The last position is always the footer; it collapses once hasMore is false.
        return pos == getItemCount() - 1;
    }

    protected abstract int getLayoutId();

    protected abstract FeedListViewHolder createViewHolder(View item);

    protected abstract void bindItem(FeedListViewHolder viewHolder, Item item);

    private Item getItem(int position) {
        // Example: with headerCount 0, position 3 reads items[3].
        return items.get(position - headerCount);
    }

    public void hideLoadingFooter() {
        hasMore = false;
    }

    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loading)
        ProgressBar progressBar;

        public LoadingViewHolder(View inView) {
            super(inView);
            ButterKnife.bind(this, inView);
        }
    }
}
