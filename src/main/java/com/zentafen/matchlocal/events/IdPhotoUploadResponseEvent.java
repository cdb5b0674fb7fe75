package com.zentafen.matchlocal.events;

/**
 * Response to an id photo upload
 */

public class IdPhotoUploadResponseEvent extends ResponseEvent {
}
