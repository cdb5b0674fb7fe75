/*
 * Hands out the photos of a selection in upload order, one batch at a time, and tracks which files
 * of the current batch have been reported uploaded. nextBatch must run before markUploaded or
 * allUploaded, because those read the status map it creates. Callers report each finished file
 * path through markUploaded and check allUploaded before taking the next batch. deleteCachedFile
 * removes copies kept in the cache directory.
 */
package com.zentafen.matchlocal.flows.photoupload;

import android.content.Context;

import com.zentafen.matchlocal.logging.AppLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PhotoUploadQueue {

    private static final String TAG = PhotoUploadQueue.class.getSimpleName();

    /**
     * Photos per batch. With 1, each nextBatch returns at most one photo.
     */
    private int batchSize = 1;
    private int nextIndex = 0;
    private PhotoSelection selection;
    private List<PhotoUploadItem> batch;
    private Map<String, Boolean> uploadStatus;
    /**
     * 1-based upload order given to each photo as it is batched. It continues across batches.
     */
    private int nextOrder = 1;

    public PhotoUploadQueue(PhotoSelection selection) {
        this.selection = selection;
    }

    public List<PhotoUploadItem> nextBatch() {

        List<PhotoUploadItem> result = new ArrayList<>();
        // Returns null once nextIndex has passed the last photo, which tells the caller the queue
        // is exhausted.
        if (selection.getPhotos().size() >= (nextIndex + 1)) {

            // For now we are uploading one at a time
            int currentCount = 1;

            Map<String, Boolean> uploadPathsMap = new HashMap<>();

            // currentCount is compared before it increments, so at most batchSize items are taken.
            // With batchSize 1, the first pass checks 1 <= 1 and the second stops at 2 <= 1.
            while (nextIndex < selection.getPhotos().size() && currentCount++ <= batchSize) {

                PhotoUploadItem next = selection.getPhotos().get(nextIndex++);
                // A null entry uses up an index but no order number, and can leave the batch
                // empty.
                if (next != null) {
                    next.setPosition(nextOrder++);
                    result.add(next);
                    // Keyed by the path that will be uploaded: the cropped file when a crop
                    // exists, otherwise the original. markUploaded must pass exactly that path.
                    uploadPathsMap.put(next.getCroppedUri() == null ? next.getOriginalUri().getPath() : next.getCroppedUri().getPath(), false);
                }
            }

            // Return result set
            batch = result;
            // Replaces the previous batch's map, so paths from earlier batches can no longer be
            // marked.
            uploadStatus = uploadPathsMap;

            return result;
        }

        return null;
    }

    public void markUploaded(String imagePath) {
        if (uploadStatus.containsKey(imagePath)) {
            uploadStatus.put(imagePath, true);
        }
    }

    /**
     * Also true for an empty batch, since no entry is false.
     */
    public boolean allUploaded() {
        for (String key : uploadStatus.keySet()) {
            if (!uploadStatus.get(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deletes only paths under the app cache directory, such as crop outputs. File.toURI gives an
     * existing directory's path with a trailing slash, so only files inside it match.
     */
    public void deleteCachedFile(Context context, String uriPath) {
        String cachePath = context.getCacheDir().toURI().getPath();
        AppLogger.debug(TAG, "cache_path: " + cachePath);
        if (uriPath.startsWith(cachePath)) {
            File fileToDelete = new File(uriPath);
            if (fileToDelete.exists()) {
                if (fileToDelete.delete()) {
                    AppLogger.debug(TAG, "File deleted: " + fileToDelete.toString());
                } else {
                    AppLogger.warn(TAG, "Error unlinking file: " + fileToDelete.toString());
                }
            } else {
                AppLogger.warn(TAG, "Error can't unlink file, doesn't exist: " + fileToDelete.toString());
            }
        }
    }
}
