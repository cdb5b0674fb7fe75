package com.zentafen.matchlocal.widget.swipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A deck of cards from an adapter, item 0 on top. The top card follows the finger: dragged past a
 * quarter of the deck's width it leaves to that side, otherwise it returns; a tap is a click. The
 * user action listener hears of clicks, exits (swipe or button) and the drag offset (-1 left to 1
 * right).
 *
 * @param <T> the type of the adapter's items
 */
public abstract class SwipeCardView<T> extends AdapterView<Adapter> {

    public interface UserActionListener<T> {
        void onItemClicked(T item);

        void onLeftCardExit(T item, boolean isSwipe);

        void onRightCardExit(T item, boolean isSwipe);

        void onScroll(float offset);
    }

    /**
     * How many cards are laid out at once; only the top one is interactive.
     */
    private int maxVisible = 2;
    private static final long EXIT_DURATION = 200;
    private static final float MAX_ROTATION = 15f;

    protected View activeCard;
    protected CardListener cardListener;

    private Adapter adapter;
    private UserActionListener<T> userActionListener;
    private boolean inLayout;
    /** A card has left since the last count told: the count is told even when it is 0. */
    private boolean cardLeft;

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
        }

        @Override
        public void onInvalidated() {
            activeCard = null;
            requestLayout();
        }
    };

    public SwipeCardView(Context context) {
        this(context, null);
    }

    public SwipeCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called after a layout with the number of cards left, once the adapter holds cards or a card
     * has left (an empty adapter's first layouts tell nothing: its cards may be on their way).
     */
    protected abstract void onItemsRemaining(int count);

    /**
     * Called after a card has left, once the listener has handled its exit.
     */
    protected abstract void refreshItems();

    public void setMaxVisible(int maxVisible) {
        this.maxVisible = maxVisible;
        requestLayout();
    }

    public void setUserActionListener(UserActionListener<T> userActionListener) {
        this.userActionListener = userActionListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        activeCard = null;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return activeCard;
    }

    @Override
    public void setSelection(int position) {
        // The top card is always item 0.
    }

    @Override
    public void requestLayout() {
        if (!inLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        inLayout = true;
        int count = adapter.getCount();
        removeAllViewsInLayout();
        activeCard = null;
        // The lower cards are added first, so item 0 ends up drawn on top.
        for (int position = Math.min(count, maxVisible) - 1; position >= 0; position--) {
            View card = adapter.getView(position, null, this);
            if (card.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = card.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            addViewInLayout(card, -1, params, true);
            card.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            card.layout(0, 0, card.getMeasuredWidth(), card.getMeasuredHeight());
            if (position == 0) {
                activeCard = card;
            }
        }
        if (activeCard != null) {
            cardListener = new CardListener(activeCard, adapter.getItem(0));
            activeCard.setOnTouchListener(cardListener);
        } else {
            cardListener = null;
        }
        inLayout = false;
        if (count > 0 || cardLeft) {
            cardLeft = false;
            onItemsRemaining(count);
        }
    }

    /**
     * Moves the top card with the finger and sends it off to one side, by swipe or by a button.
     */
    protected class CardListener implements OnTouchListener {
        private final View card;
        private final Object item;
        private final int touchSlop;
        private float downX;
        private float downY;
        private boolean dragging;
        private boolean gone;

        CardListener(View card, Object item) {
            this.card = card;
            this.item = item;
            this.touchSlop = ViewConfiguration.get(card.getContext()).getScaledTouchSlop();
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (gone) {
                return true;
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    dragging = false;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - downX;
                    if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(event.getRawY() - downY) > touchSlop)) {
                        dragging = true;
                    }
                    if (dragging) {
                        moveTo(dx);
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    float distance = event.getRawX() - downX;
                    if (!dragging) {
                        if (userActionListener != null) {
                            userActionListener.onItemClicked(castItem());
                        }
                    } else if (distance > getWidth() / 4f) {
                        exit(true, true);
                    } else if (distance < -getWidth() / 4f) {
                        exit(false, true);
                    } else {
                        reset();
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    getParent().requestDisallowInterceptTouchEvent(false);
                    reset();
                    return true;
                default:
                    return false;
            }
        }

        public void swipeLeft() {
            exit(false, false);
        }

        public void swipeRight() {
            exit(true, false);
        }

        private void moveTo(float dx) {
            card.setTranslationX(dx);
            float offset = getWidth() > 0 ? Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f))) : 0f;
            card.setRotation(offset * MAX_ROTATION);
            if (userActionListener != null) {
                userActionListener.onScroll(offset);
            }
        }

        private void reset() {
            card.animate().translationX(0).rotation(0).setDuration(EXIT_DURATION).start();
            if (userActionListener != null) {
                userActionListener.onScroll(0f);
            }
        }

        private void exit(final boolean right, final boolean isSwipe) {
            if (gone) {
                return;
            }
            gone = true;
            float target = right ? getWidth() * 1.5f : -getWidth() * 1.5f;
            card.animate().translationX(target).rotation(right ? MAX_ROTATION : -MAX_ROTATION)
                    .setDuration(EXIT_DURATION)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            cardLeft = true;
                            if (userActionListener != null) {
                                if (right) {
                                    userActionListener.onRightCardExit(castItem(), isSwipe);
                                } else {
                                    userActionListener.onLeftCardExit(castItem(), isSwipe);
                                }
                            }
                            activeCard = null;
                            refreshItems();
                        }
                    })
                    .start();
        }

        @SuppressWarnings("unchecked")
        private T castItem() {
            return (T) item;
        }
    }
}
