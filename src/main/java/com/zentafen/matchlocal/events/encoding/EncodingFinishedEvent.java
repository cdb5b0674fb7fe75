package com.zentafen.matchlocal.events.encoding;

/**
 * The story video has been encoded and can be uploaded; carries no data.
 */
public class EncodingFinishedEvent {
}
