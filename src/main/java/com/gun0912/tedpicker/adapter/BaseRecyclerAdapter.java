/*
 * Base RecyclerView adapter that holds a list of items and optional click and long-click
 * listeners. onBindViewHolder attaches the listeners to each row's view with the position it was
 * bound at, then hands the holder to the subclass's bindItem. The listener fields are
 * package-private, so they are set from within this package.
 */
package com.gun0912.tedpicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.appdynamics.eumagent.runtime.j;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, H extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


	public interface OnItemClickListener {
		public void onItemClick(View v, int position);
	}


	public interface OnItemLongClickListener {
		public void onItemLongClick(View v, int position);
	}

	private Context context;

	protected List<T> items;

	OnItemClickListener onItemClickListener;
	OnItemLongClickListener onItemLongClickListener;

	public BaseRecyclerAdapter(Context context) {
		this.context = context;
	}

	public Context getContext(){
		return context;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so the adapter can be attached before setItems is called.
		return items == null ? 0 : items.size();

	}


	public T getItem(int position) {
		// Returns null only when there is no list; an out-of-range position still throws from the
		// list.
		return items == null ? null : items.get(position);
	}

	/**
	 * The caller's list itself is stored; later changes made to it need another notify call to
	 * appear.
	 */
	public void setItems(ArrayList<T> imageInfos) {
		this.items = imageInfos;
		notifyDataSetChanged();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

		if (onItemClickListener != null) {
			// The click listener is passed through j.a. The position is captured at bind time, so
			// it reflects the row's position when it was last bound.
			j.a(holder.itemView, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClick(holder.itemView, position);
				}
			});
		}

		if (onItemLongClickListener != null) {
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					onItemLongClickListener.onItemLongClick(holder.itemView, position);
					// Returning false leaves the long press unhandled, so the view may still go on
					// to its normal click handling.
					return false;
				}
			});


		}

		// Unchecked cast; the subclass must create holders of type H in onCreateViewHolder or this
		// throws ClassCastException.
		bindItem((H)holder, position);

	}

	public abstract void bindItem(H holder, int position);


}
