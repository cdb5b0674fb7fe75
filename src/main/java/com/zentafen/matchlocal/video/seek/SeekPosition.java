/*
 * Converts a playlist-wide position in milliseconds into a clip index and an offset inside that
 * clip, using the playlist's cumulative end offsets.
 */
package com.zentafen.matchlocal.video.seek;

import com.zentafen.matchlocal.video.clips.Playlist;

import java.util.List;

public class SeekPosition {
	private int index;

	private long offset;

	public int getIndex() {
		return index;
	}

	public long getOffset() {
		return offset;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setOffset(long offset) {
		this.offset = offset;
	}

	public static SeekPosition locate(int position, Playlist playlist) {

		List<Integer> offsets = playlist.getOffsets();

		int i = 0;
		int correctClipIndex = 0;

		do {

			// A position equal to an offset stays in the earlier clip; offsets [5000, 8000] with
			// position 6000 give index 1 and offset 1000, while 9000 or empty offsets give index 0
			// and the whole position as offset.
			if (i < offsets.size() && position > offsets.get(i)) {
				i++;
			}

			if (i < offsets.size() && position <= offsets.get(i)) {
				correctClipIndex = i;
				i = offsets.size() + 1;
			}

		} while (i < offsets.size());

		int seekOffset = position;

		if (correctClipIndex != 0) {
			seekOffset -= offsets.get(correctClipIndex - 1);
		}

		SeekPosition result = new SeekPosition();

		result.setIndex(correctClipIndex);
		result.setOffset(seekOffset);

		return result;
	}
}
