/*
 * Maps a grid slot number to the view ids of its layout by building names such as img_3 or
 * remove_3 and reading the matching static fields of R.id through reflection. All lookups happen
 * once in the constructor; the getters afterwards only return the stored ints.
 */
package com.zentafen.matchlocal.flows.newonboarding.profile.self.photoupload;

import com.matchlatam.femmeapp.R;
import com.zentafen.matchlocal.flows.photoupload.PhotoUploadItem;

import java.lang.reflect.Field;

/**
 * Looks up the view ids for one photo grid slot, reading fields of R.id by name.
 */
public class ImageHolder {

    public enum State {
        UNSET,
        SET
    }

    private int position;

    private int moreRowId;
    private int thumbFrameId;
    private int imgId;
    private int imgAddId;
    private int borderId;
    private int gradientId;
    private int removeId;

    private PhotoUploadItem listener = null;

    public ImageHolder(int position) {
        this.position = position;

        // Slots 1–4 map to row 1, 5–8 to row 2 and 9–12 to row 3, while any other position, such
        // as 0 or 13, keeps the default row 1. For example, position 6 reads more_photos_row_2,
        // thumb_frame_6 and img_6.
        int row = 1;
        if (position >= 1 && position <= 4) {
            row = 1;
        } else if (position >= 5 && position <= 8) {
            row = 2;
        } else if (position >= 9 && position <= 12) {
            row = 3;
        }

        try {
            // Each field name built here must exist in R.id. If one is missing, the stack trace is
            // printed and that id and every id after it stay 0.
            Field idField = R.id.class.getDeclaredField("more_photos_row_" + row);
            // The R.id fields are static, so the object passed to getInt is ignored.
            moreRowId = idField.getInt(idField);

            idField = R.id.class.getDeclaredField("thumb_frame_" + position);
            thumbFrameId = idField.getInt(idField);

            idField = R.id.class.getDeclaredField("img_" + position);
            imgId = idField.getInt(idField);

            idField = R.id.class.getDeclaredField("img_add_" + position);
            imgAddId = idField.getInt(idField);

            idField = R.id.class.getDeclaredField("border_" + position);
            borderId = idField.getInt(idField);

            idField = R.id.class.getDeclaredField("gradient_" + position);
            gradientId = idField.getInt(idField);

            idField = R.id.class.getDeclaredField("remove_" + position);
            removeId = idField.getInt(idField);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setListener(PhotoUploadItem listener) {
        this.listener = listener;
    }

    public int getImgId() {
        return imgId;
    }

    public int getImgAddId() {
        return imgAddId;
    }

    public int getGradientId() {
        return gradientId;
    }

    public int getRemoveId() {
        return removeId;
    }

    public int getBorderId() {
        return borderId;
    }
}
