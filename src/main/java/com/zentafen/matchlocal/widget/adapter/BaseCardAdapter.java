package com.zentafen.matchlocal.widget.adapter;

import android.widget.BaseAdapter;

/**
 * Base of the adapters of a SwipeCardView deck: position 0 is the top card.
 */
public abstract class BaseCardAdapter extends BaseAdapter {
}
