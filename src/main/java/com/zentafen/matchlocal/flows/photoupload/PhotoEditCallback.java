/*
 * Hook for asking the host to crop the photo at a list position.
 */
package com.zentafen.matchlocal.flows.photoupload;

public interface PhotoEditCallback {
    void cropPhoto(int position, PhotoUploadItem item);
}
