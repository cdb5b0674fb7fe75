/*
 * Turns a list of Media items into VideoClip objects keyed by URI path, skipping EMPTY entries,
 * and keeps a running list of clip end times in milliseconds. clipAt resolves a media index
 * through that path map, so every media slot with the same path shares one clip. The constructor
 * and updateClips build the offsets list; setMedia swaps the media and clip map but leaves offsets
 * as they were. The total duration getters keep their first positive sum and return it on later
 * calls; neither setMedia nor updateClips clears it.
 */
package com.zentafen.matchlocal.video.clips;

import com.zentafen.matchlocal.logging.AppLogger;
import com.zentafen.matchlocal.flows.matchstories.gallery.Media;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Playlist {

	private ArrayList<Media> media;

	/**
	 * LinkedHashMap keeps first-insertion order, so getClips returns clips in media order with one
	 * entry per distinct path.
	 */
	private LinkedHashMap<String, VideoClip> clipsByPath = new LinkedHashMap<>();
	/**
	 * Entry k is the end time of the k-th non-EMPTY clip, e.g. durations 5000 and 3000 give [5000,
	 * 8000].
	 */
	private List<Integer> offsets = new ArrayList<>();

	private int totalDurationMs;
	private int totalDurationSeconds;
	
	public Playlist(ArrayList<Media> media) {
		this.media = media;
	
		int sum = 0;
		
		for (Media m : media) {
			if (m.getType() != Media.Type.EMPTY) {
				VideoClip clip = new VideoClip(m);
				// A repeated path replaces the stored clip but keeps its map position, while the
				// sum below still counts both occurrences.
				this.clipsByPath.put(m.getUri().getPath(), clip);
				sum += clip.getDurationMs();
				this.offsets.add(sum);
			}
		}
	}

	public void setMedia(ArrayList<Media> media) {
		this.media = media;

		LinkedHashMap<String, VideoClip> newClips = new LinkedHashMap<>();

		for (Media m : media) {
			if (m.getType() != Media.Type.EMPTY) {
				// Reusing the clip already stored for a path keeps its path, selection and cached
				// metadata when the media are reordered.
				VideoClip clip = this.clipsByPath.get(m.getUri().getPath());

				if (clip != null) {
					newClips.put(m.getUri().getPath(), clip);
				} else {
					clip = new VideoClip(m);
					newClips.put(m.getUri().getPath(), clip);
				}
			}
		}

		this.clipsByPath = newClips;
	}

	public VideoClip clipAt(int index) {
		if (media == null) {
			return null;
		}

		// An index past the end gives null; a negative index reaches media.get and throws
		// IndexOutOfBoundsException.
		if (media.size() - 1 < index) {
			return null;
		}

		Media m = media.get(index);

		VideoClip clip = null;

		// EMPTY or null slots give null, which callers treat as "no clip here".
		if (m != null && m.getType() != Media.Type.EMPTY) {
			clip = clipsByPath.get(m.getUri().getPath());
		}

		return clip;
	}

	/**
	 * Collects the clip instances in insertion order.
	 */
	public ArrayList<VideoClip> getClips() {
		ArrayList<VideoClip> allClips = new ArrayList<>();

		Iterator<Map.Entry<String, VideoClip>> iterator = clipsByPath.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, VideoClip> entry = iterator.next();

			allClips.add(entry.getValue());
		}

		return allClips;
	}
	
	public int getTotalDurationMs() {
		// Only a positive total is kept, so a zero sum is recomputed on every call.
		if (this.totalDurationMs > 0) {
			return totalDurationMs;
		}

		if (getClips() != null) {

			int sum = 0;

			for (VideoClip clip : getClips()) {
				sum += clip.getDurationMs();
			}

			this.totalDurationMs = sum;
		}

		AppLogger.debug("ContentValues", "mVideoDurationMs: " + this.totalDurationMs);

		return this.totalDurationMs;
	}
	
	public int getTotalDurationSeconds() {
		if (this.totalDurationSeconds > 0) {
			return totalDurationSeconds;
		}

		if (getClips() != null) {

			int sum = 0;

			for (VideoClip clip : getClips()) {
				// Each clip rounds up on its own, so two 1500 ms clips give 2 + 2 = 4 seconds, not
				// 3.
				sum += clip.getDurationSeconds();
			}

			this.totalDurationSeconds = sum;
		}

		AppLogger.debug("ContentValues", "videoDuration() " + this.totalDurationSeconds);

		return this.totalDurationSeconds;
	}

	/**
	 * Copies the path of each incoming clip onto the playlist clip at the same media index, marks
	 * it selected when that path is non-null, and rebuilds offsets from the resulting durations.
	 */
	public void updateClips(ArrayList<VideoClip> clips) {
		this.offsets.clear();
		
		int sum = 0;

        for (int i = 0; i < clips.size(); i++) {

            VideoClip clip = clips.get(i);
			VideoClip clipToUpdate = clipAt(i);

			if (clip != null && clipToUpdate != null) {
                clipToUpdate.setPath(clip.getPath());

				if (clip.getPath() != null) {
					clipToUpdate.setSelected(true);
				} else {
					clipToUpdate.setSelected(false);
				}
			}

			// Media slots with no clip add no offset, so offsets stay aligned with the non-EMPTY
			// clips.
			if (clipToUpdate == null) {
				continue;
			}

			// With a path set and the clip selected, getDurationMs may read the real length from
			// the file here.
			sum += clipToUpdate.getDurationMs();
			
			offsets.add(sum);
		}
	}

	public ArrayList<Media> getMedia() {
		return media;
	}

	public List<Integer> getOffsets() {
		return offsets;
	}

	/**
	 * Computed live from clipAt rather than from offsets, e.g. media [A 5000, EMPTY, B 3000] gives
	 * durationBefore(2) = 5000.
	 */
	public long durationBefore(int index) {
		long duration = 0;
		for (int i = 0; i < index; ++i) {
			VideoClip clip = clipAt(i);
			if (clip != null) {
				duration += clip.getDurationMs();
			}
		}
		
		return duration;
	}
}
