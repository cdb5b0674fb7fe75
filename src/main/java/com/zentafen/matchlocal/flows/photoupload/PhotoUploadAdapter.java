/*
 * Shows the selected photos in a RecyclerView followed by one trailing "add more" cell, all backed
 * by a shared PhotoSelection. Tapping crop on a photo cell hands that item to the
 * PhotoEditCallback; tapping remove edits the selection, tells the PhotoSelectionListener and
 * posts a sticky PhotoUploadEvent on the default EventBus. The add cell either posts a sticky
 * PhotoActionEvent and closes the screen, or shows a toast once remainingSlots has reached zero.
 * replacePhoto lets the caller record a crop result against an existing item.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.events.PhotoActionEvent;
import com.zentafen.matchlocal.events.CloseActivityEvent;
import com.zentafen.matchlocal.events.PhotoUploadEvent;
import com.zentafen.matchlocal.util.ImageUtils;
import com.matchlatam.femmeapp.R;

import org.greenrobot.eventbus.EventBus;

public class PhotoUploadAdapter extends RecyclerView.Adapter {

	/**
	 * View types: the position equal to the photo count is the add cell, every other position is a
	 * photo.
	 */
	private static int VIEW_TYPE_MORE = 1;
	private static int VIEW_TYPE_PHOTO = 2;

	private String TAG = PhotoUploadAdapter.class.getName();

	/**
	 * Read on every bind and count, so changes to its photo list only show on screen after a
	 * notify.
	 */
	private PhotoSelection photoStore;
	private PhotoEditCallback itemListener;
	/**
	 * How many more photos may be added; checked when the add cell is tapped and raised by one
	 * when a photo is removed and others remain.
	 */
	private int remainingSlots;
	private int maxPhotos;
	private PhotoSelectionListener removeListener;

	/**
	 * Holds either a photo cell or the add cell, depending on viewType; only the views of that
	 * type are looked up, so the other fields stay null.
	 */
	public static class PhotoUploadViewHolder
	extends RecyclerView.ViewHolder {

		public int viewType;
		public ImageView photoImage;
		public ImageView removeButton;
		public Button cropButton;
		public Button addMoreButton;
		public PhotoItemClickListener removeClickListener;
		public PhotoItemClickListener cropClickListener;
		public PhotoItemClickListener addClickListener;

		public PhotoUploadViewHolder(View itemView, int viewType) {
			super(itemView);
			this.viewType = viewType;

			if (viewType == VIEW_TYPE_PHOTO) {
				photoImage = (ImageView) itemView.findViewById(R.id.upload_photo);

				cropButton = (Button) itemView.findViewById(R.id.crop_button);
				// The listener reads cropClickListener at tap time, so onBindViewHolder must have
				// set it first; it passes the holder's current adapter position rather than the
				// one it was bound at.
				j.a(cropButton, new View.OnClickListener() {
					public void onClick(View v) {
						cropClickListener.onItemClick(v, getAdapterPosition());
					}
				});

				removeButton = (ImageView) itemView.findViewById(R.id.photo_x);
				j.a(removeButton, new View.OnClickListener() {
					public void onClick(View v) {
						// getAdapterPosition gives NO_POSITION while the item is being removed or
						// the data is being refreshed, so such taps are ignored.
						int position = getAdapterPosition();
						if (position != RecyclerView.NO_POSITION) {
							removeClickListener.onItemClick(v, position);
						}
					}
				});
			} else {
				addMoreButton = (Button) itemView.findViewById(R.id.upload_more_button);
				j.a(addMoreButton, new View.OnClickListener() {
					public void onClick(View v) {
						addClickListener.onItemClick(v, getAdapterPosition());
					}
				});
			}
		}

		public void setRemoveClickListener(PhotoItemClickListener mListener) {
			removeClickListener = mListener;
		}

		public void setCropClickListener(PhotoItemClickListener mListener) {
			cropClickListener = mListener;
		}

		public void setAddClickListener(PhotoItemClickListener mListener) {
			addClickListener = mListener;
		}
	}

	public PhotoUploadAdapter(PhotoEditCallback itemListener, PhotoSelection photoStore,
			PhotoSelectionListener removeListener, int maxPhotos, int remainingSlots) {
		this.itemListener = itemListener;
		this.photoStore = photoStore;
		this.removeListener = removeListener;
		this.maxPhotos = maxPhotos;
		this.remainingSlots = remainingSlots; 
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 3 photos, positions 0 to 2 are photos and position 3, equal to the list
		// size, is the add cell.
		return (position == photoStore.getPhotos().size() ? VIEW_TYPE_MORE : VIEW_TYPE_PHOTO);
	}

	@Override
	public PhotoUploadViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		PhotoUploadViewHolder viewHolder = null;
		if (viewType == VIEW_TYPE_PHOTO) {
			View vgView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.selected_photo_item, parent, false);
			viewHolder = new PhotoUploadViewHolder(vgView, viewType);
		} else {
			View emptyView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.batch_upload_more, parent, false);
			viewHolder = new PhotoUploadViewHolder(emptyView, viewType);
		}
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		final PhotoUploadViewHolder viewHolder = (PhotoUploadViewHolder) holder;

		if (viewHolder.viewType == VIEW_TYPE_PHOTO) {

			// The position indexes the photo list directly, which holds because the add cell is
			// the only extra item and always sits last.
			PhotoUploadItem photoItem = photoStore.getPhotos().get(position);

			Uri displayUri = photoItem.getDisplayUri();

			// Listeners are set again on every bind, so a recycled holder acts on this adapter's
			// current data.
			viewHolder.setRemoveClickListener(new PhotoItemClickListener() {
				public void onItemClick(View v, int position) {
					removePhoto(position);
				}
			});

			viewHolder.setCropClickListener(new PhotoItemClickListener() {
				public void onItemClick(View v, int position) {
					// The item is looked up again at tap time rather than captured at bind time.
					itemListener.cropPhoto(position, photoStore.getPhotos().get(position));
				}
			});

			// URIs whose text starts with http are loaded as remote images; anything else is
			// treated as a local file and loaded resized.
			if (displayUri.toString().startsWith("http")) {
				ImageUtils.loadUri(displayUri, viewHolder.photoImage);
			} else {
				ImageUtils.loadResizedFile(displayUri, viewHolder.photoImage, 300);
			}

			// The crop button's background marks whether this photo already has a crop.
			if (photoItem.hasCroppedUri()) {
				viewHolder.cropButton.setBackgroundResource(R.drawable.crop_button_shape_cropped);
			} else {
				viewHolder.cropButton.setBackgroundResource(R.drawable.crop_button_shape);
			}

		} else if (viewHolder.viewType == VIEW_TYPE_MORE) {

			viewHolder.setAddClickListener(new PhotoItemClickListener() {
				public void onItemClick(View v, int position) {
					// remainingSlots is read when tapped, so a removal made after binding is
					// already counted.
					if (remainingSlots > 0) {
						// The selection and limit go out as a sticky event, so a screen created
						// after this one closes can still receive them; the close event is not
						// sticky.
						EventBus.getDefault().postSticky(new PhotoActionEvent(photoStore, maxPhotos));
						EventBus.getDefault().post(new CloseActivityEvent());
					} else {
						Toast.makeText(v.getContext(), v.getContext().getString(R.string.max_photos_selected_msg),
								Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		// One more than the photo count for the add cell; with no photos the list still shows the
		// add cell alone.
		return photoStore.getPhotos().size() + 1;
	}

	/**
	 * Keeps the stored item and only sets its cropped Uri to the given item's display Uri, which
	 * is that item's crop if it has one and its original otherwise. The position must be valid for
	 * the photo list.
	 */
	public void replacePhoto(int position, PhotoUploadItem item) {
		PhotoUploadItem getItem = photoStore.getPhotos().get(position);
		getItem.setCroppedUri(item.getDisplayUri());
		// Each change is also posted as a sticky event carrying the whole selection.
		EventBus.getDefault().postSticky(new PhotoUploadEvent(photoStore, false));
		notifyDataSetChanged();
	}

	public PhotoSelection getPhotoStore() {
		return photoStore;
	}

	private void removePhoto(int position) {

		PhotoUploadItem pui = photoStore.getPhotos().remove(position);
		photoStore.removePhoto(pui);

		// The listener is told before any event is posted and before the grid refreshes.
		removeListener.onPhotoListChanged();

		// When photos remain, a slot is freed and the grid refreshed; when the last one goes, the
		// event is still posted but the screen is closed instead and remainingSlots is left
		// unchanged.
		if (photoStore.getPhotos().size() > 0) {
			remainingSlots++;
			EventBus.getDefault().postSticky(new PhotoUploadEvent(photoStore, false));
			notifyDataSetChanged();
		} else {
			EventBus.getDefault().postSticky(new PhotoUploadEvent(photoStore, false));
			EventBus.getDefault().post(new CloseActivityEvent());
		}

	}

}
