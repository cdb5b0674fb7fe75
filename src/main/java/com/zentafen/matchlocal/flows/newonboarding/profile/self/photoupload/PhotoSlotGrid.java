/*
 * Shows picked photos in a grid of slots inside one container view. Each slot's views are looked
 * up by the ids its ImageHolder gives. clearImages puts every slot back to its empty look.
 * bindImages calls clearImages first, then fills slot i with photo i of the PhotoSelection. A
 * remove tap drops that photo from the selection and rebinds the whole grid, so each later photo
 * moves down one slot.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.appdynamics.eumagent.runtime.j;
import com.zentafen.matchlocal.flows.photoupload.PhotoSelection;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;
import com.zentafen.matchlocal.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class PhotoSlotGrid {

    private int slotCount;
    private ViewGroup container;
    /**
     * The constructor fills this with twelve holders whatever slotCount is. bindImages reads it by
     * photo position, so holders.get throws IndexOutOfBoundsException for a selection of more than
     * twelve photos.
     */
    private List<ImageHolder> holders = new ArrayList<>();

    public PhotoSlotGrid(int slotCount, ViewGroup container) {
        this.slotCount = slotCount;
        this.container = container;
        for (int i = 1; i <= 12; i++) {
            holders.add(new ImageHolder(i));
        }
    }

    /**
     * Returns the live list rather than a copy, so changes made through it change which views
     * bindImages and clearImages touch.
     */
    public List<ImageHolder> getHolders() {
        return holders;
    }

    public void bindImages(PhotoSelection photos) {
        // Resetting every slot first leaves slots past the new photo count empty; going from three
        // photos to two leaves the third slot cleared.
        clearImages();
        List<PhotoUploadItem> photoItems = photos.getPhotos();

        for (int i = 0; i < photoItems.size(); i++) {
            PhotoUploadItem photo = photoItems.get(i);
            Uri uri = photo.getDisplayUri();
            ImageHolder imgHolder = holders.get(i);
            ImageView img = container.findViewById(imgHolder.getImgId());
            View border = container.findViewById(imgHolder.getBorderId());
            View gradient = container.findViewById(imgHolder.getGradientId());
            ImageView remove = container.findViewById(imgHolder.getRemoveId());
            ImageView imgAdd = container.findViewById(imgHolder.getImgAddId());
            final int position = i; // captured by the click listener
            j.a(remove, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the captured index, tells the selection, then rebinds. With
                    // photos A, B and C, removing B from slot 1 leaves A in slot 0 and C in slot
                    // 1.
                    PhotoUploadItem photo = photoItems.remove(position);
                    photos.removePhoto(photo);
                    bindImages(photos);
                }
            });
            // Each view is null-checked because the container may lack any of the five ids. The
            // filled look is the reverse of clearImages.
            if (img != null) {
                img.setVisibility(View.VISIBLE);
            }
            if (border != null) {
                border.setVisibility(View.GONE);
            }
            if (gradient != null) {
                gradient.setVisibility(View.VISIBLE);
            }
            if (remove != null) {
                remove.setVisibility(View.VISIBLE);
            }
            if (imgAdd != null) {
                imgAdd.setVisibility(View.GONE);
            }
            imgHolder.setListener(photo);

            // URIs starting with http, which includes https, go to loadUri; all others go through
            // loadResizedFile with 200.
            if (uri.toString().startsWith("http")) {
                if (img != null) {
                    ImageUtils.loadUri(uri, img);
                }
            } else {
                if (img != null) {
                    ImageUtils.loadResizedFile(uri, img, 200);
                }
            }
        }

    }

    public void clearImages() {
        // iterate through and reset the views
        for (ImageHolder holder : holders) {
            ImageView img = container.findViewById(holder.getImgId());
            View border = container.findViewById(holder.getBorderId());
            View gradient = container.findViewById(holder.getGradientId());
            ImageView remove = container.findViewById(holder.getRemoveId());
            ImageView imgAdd = container.findViewById(holder.getImgAddId());
            if (img != null) {
                img.setVisibility(View.GONE);
            }
            if (border != null) {
                border.setVisibility(View.VISIBLE);
            }
            if (gradient != null) {
                gradient.setVisibility(View.GONE);
            }
            if (remove != null) {
                remove.setVisibility(View.GONE);
            }
            if (imgAdd != null) {
                imgAdd.setVisibility(View.VISIBLE);
            }
            holder.setListener(null);
        }
    }

}
