package com.zentafen.matchlocal.flows.communication.latam;

/**
 * Extra keys for CommunicationTemplateMessageActivity: senders and the screen both use name() as
 * the key.
 */
public enum CommunicationConstants {
	TARGET_USER_ID,
	TARGET_USER_ENCRYPTED_ID,
	TARGET_USER_HANDLE
}
