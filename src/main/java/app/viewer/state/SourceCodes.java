/*
 * Audio and video carriers: two int source codes, path and source-path pairs, an audio speed, a
 * language, playback state, and field-less markers for video and audio start, resume, pause and
 * close. SourcePath, SourceOnly and SourceRef each hold an int source that senders can fill with
 * SOURCE_FIRST or SOURCE_SECOND, but no check here limits it to those two.
 */
package app.viewer.state;

public class SourceCodes {

    /**
     * The two source codes defined here, 700 and 701, for the source fields below.
     */
    public static final int SOURCE_FIRST = 700;
    public static final int SOURCE_SECOND = 701;

    public static class PathSource {

        public String path;

        public PathSource(String path) {
            this.path = path;
        }

    }

    public static class SpeedChange {

        public float audioSpeed;

        public SpeedChange(float audioSpeed) {
            this.audioSpeed = audioSpeed;
        }

    }

    public static class VideoStarted {

    }

    public static class VideoResumed {

    }

    public static class VideoClosed {

    }

    public static class AudioResumed {

    }

    public static class LanguageChange {

        public String language;

        public LanguageChange(String language) {
            this.language = language;
        }

    }

    public static class AudioPaused {

    }

    public static class AudioStarted {

    }

    public static class PlaybackState {

        public boolean playing;
        public int position;
        public boolean scriptOpen;
        public int scriptY;

        /**
         * With this form scriptOpen stays false and scriptY stays 0; only the play flag and
         * position are set.
         */
        public PlaybackState(boolean isPlaying, int position) {
            this.playing = isPlaying;
            this.position = position;
        }

        public PlaybackState(boolean isPlaying, int position, boolean scriptOpen, int scriptY) {
            this.playing = isPlaying;
            this.position = position;
            this.scriptOpen = scriptOpen;
            this.scriptY = scriptY;
        }

    }

    public static class SourcePath {

        public int source;
        public String path;

        public SourcePath(int source, String path) {
            this.source = source;
            this.path = path;
        }

    }

    public static class SourceOnly {

        public int source;

        public SourceOnly(int source) {
            this.source = source;
        }

    }

    public static class SourceRef {

        public int source;

        public SourceRef(int source) {
            this.source = source;
        }

    }

}
