/*
 * Holds plain value objects for media viewer state: page ranges with a lock flag, video playback
 * (path, type, position, duration, playing and animate flags, subtitles), image sets, media
 * sources with attached files and subtitles, and several field-less markers. VideoState can be
 * built from a path, restored from a SupplementSavedState, or round-tripped through an Android
 * Bundle by toBundle and its Bundle constructor, which use the same six keys. MediaSourceState
 * converts to MediaSourceSnapshot through toSnapshot. All fields are public and mutable, and lists
 * and arrays are kept by reference, so every holder of one sees changes made through another.
 */
package app.viewer.state;

import android.os.Bundle;

import com.taldaro.viewer.supplement.SupplementSavedState;
import com.taldaro.viewer.video.SubtitleItem;

import java.util.List;

import lib.xmlparser.LObject;

public class MediaStates {

    public static class EmptyMediaState {

    }

    public static class UrlState {

        public String url;

        public UrlState(String url) {
            this.url = url;
        }

    }

    /**
     * The two-argument constructor leaves locked false; use the three-argument form to start
     * locked.
     */
    public static class PageRangeState {

        public int pageIndex;
        public int lastPageIndex;
        public boolean locked;

        public PageRangeState(int pageIndex, int lastPageIndex) {
            this.pageIndex = pageIndex;
            this.lastPageIndex = lastPageIndex;
            this.locked = false;
        }

        public PageRangeState(int pageIndex, int lastPageIndex, boolean lock) {
            this.pageIndex = pageIndex;
            this.lastPageIndex = lastPageIndex;
            this.locked = lock;
        }

    }

    /**
     * In the path-based constructors position is -1L rather than 0 and duration stays 0, while the
     * saved-state and Bundle constructors fill both from stored values.
     */
    public static class VideoState {

        public boolean mustWatch;
        public String path;
        public int type;
        public long position;
        public long duration;
        public boolean playing;
        public boolean animate;

        public List<SubtitleItem> subtitles;

        public VideoState(String path, int type, boolean mustWatch) {
            this.path = path;
            this.type = type;
            this.position = -1L;
            this.playing = true;
            this.animate = true;
            this.mustWatch = mustWatch;
        }

        public VideoState(String path, List<SubtitleItem> subtitles, int type, boolean mustWatch) {
            this.path = path;
            this.subtitles = subtitles;
            this.type = type;
            this.position = -1L;
            this.playing = true;
            this.animate = true;
            this.mustWatch = mustWatch;
        }

        /**
         * Restores from a saved supplement state: playing follows videoPrepared, animate is forced
         * off, mustWatch stays false and subtitles stay null. The (int) casts keep only the low 32
         * bits, so a stored 2147483648 comes back as -2147483648.
         */
        public VideoState(SupplementSavedState state) {
            this.path = state.videoSource;
            this.type = state.videoType;
            this.position = (int) state.videoPosition;
            this.duration = (int) state.videoDuration;
            this.playing = state.videoPrepared;
            this.animate = false;
        }

        /**
         * Reads the keys written by toBundle; a missing key yields Bundle's default (null, 0 or
         * false). mustWatch and subtitles are never stored, so they come back false and null.
         */
        public VideoState(Bundle bundle) {
            this.path = bundle.getString("path");
            this.type = bundle.getInt("type");
            this.position = bundle.getLong("position");
            this.duration = bundle.getLong("duration");
            this.playing = bundle.getBoolean("isPlaying");
            this.animate = bundle.getBoolean("animate");
        }

        /**
         * Writes the position argument, not the field, so the caller supplies the current playback
         * position; the other five values come from the fields.
         */
        public Bundle toBundle(long position) {
            Bundle bundle = new Bundle();
            bundle.putString("path", path);
            bundle.putInt("type", type);
            bundle.putLong("position", position);
            bundle.putLong("duration", duration);
            bundle.putBoolean("isPlaying", playing);
            bundle.putBoolean("animate", animate);
            return bundle;
        }

    }

    public static class EnabledState {

        public boolean enabled;

        public EnabledState(boolean enabled) {
            this.enabled = enabled;
        }

    }

    public static class AnimateState {

        public boolean animate;

        /**
         * Without an argument, animate defaults to true.
         */
        public AnimateState() {
            this.animate = true;
        }

        public AnimateState(boolean animate) {
            this.animate = animate;
        }

    }

    public static class VideoStateSnapshot {

        public boolean mustWatch;
        public String path;
        public int type;
        public long position;
        public long duration;
        public boolean playing;
        public boolean animate;

        public List<SubtitleItem> subtitles;

        public VideoStateSnapshot(String path, int type, boolean mustWatch) {
            this.path = path;
            this.type = type;
            this.position = -1L;
            this.playing = true;
            this.animate = true;
            this.mustWatch = mustWatch;
        }

        public VideoStateSnapshot(String path, List<SubtitleItem> subtitles, int type, boolean mustWatch) {
            this.path = path;
            this.type = type;
            this.subtitles = subtitles;
            this.position = -1L;
            this.playing = true;
            this.animate = true;
            this.mustWatch = mustWatch;
        }

        /**
         * Unlike the matching VideoState constructor, mustWatch here ends up equal to
         * state.videoPlaying; the same (int) casts apply to position and duration.
         */
        public VideoStateSnapshot(SupplementSavedState state) {
            this.mustWatch = false;
            this.path = state.videoSource;
            this.type = state.videoType;
            this.position = (int) state.videoPosition;
            this.duration = (int) state.videoDuration;
            this.playing = state.videoPrepared;
            this.animate = false;
            this.mustWatch = state.videoPlaying;
        }

    }

    public static class ImageState {

        public String[] images;
        public boolean animated;

        /**
         * The only constructor sets animated to false, so a caller that wants true must assign the
         * field.
         */
        public ImageState(String[] images) {
            this.images = images;
            this.animated = false;
        }

    }

    public static class EmptyImageState {

    }

    public static class AnimatedImageState {

        public String[] images;
        public boolean animate;

        /**
         * Without the flag, animate defaults to false.
         */
        public AnimatedImageState(String[] images) {
            this.images = images;
            this.animate = false;
        }

        public AnimatedImageState(String[] images, boolean animate) {
            this.images = images;
            this.animate = animate;
        }

    }

    public static class EmptyPlaybackState {

    }

    public static class PathState {

        public String path;

        public PathState(String path) {
            this.path = path;
        }

    }

    public static class MediaSourceState {

        public String path;
        public boolean open;
        public List<LObject> files;
        public List<SubtitleItem> subtitles;

        /**
         * No constructor sets lastPosition or startPosition, so both start at 0 until assigned.
         */
        public long lastPosition;
        public long startPosition;

        public MediaSourceState(String path, boolean open) {
            this.path = path;
            this.open = open;
        }

        public MediaSourceState(String path, boolean open,
                                List<LObject> files, List<SubtitleItem> subtitles) {
            this.path = path;
            this.open = open;
            this.files = files;
            this.subtitles = subtitles;
        }

        /**
         * Copies only path, open, files and subtitles: lastPosition and startPosition are dropped,
         * and both lists are shared by reference with the new snapshot.
         */
        public MediaSourceSnapshot toSnapshot() {
            return new MediaSourceSnapshot(path, open, files, subtitles);
        }

    }

    public static class MediaSourceSnapshot {

        public String path;
        public boolean open;
        public List<LObject> files;
        public List<SubtitleItem> subtitles;

        public MediaSourceSnapshot(String path, boolean open) {
            this.path = path;
            this.open = open;
        }

        public MediaSourceSnapshot(String path, boolean open,
                                   List<LObject> files, List<SubtitleItem> subtitles) {
            this.path = path;
            this.open = open;
            this.files = files;
            this.subtitles = subtitles;
        }

    }

}
