/*
 * Captures the supplement layer's child view ids, a page index, a path array and a snapshot of a
 * SupplementView's video fields, so they survive Android's view state save and restore. The public
 * constructor reads these values from live views. writeToParcel flattens them, and CREATOR
 * rebuilds an instance through the private Parcel constructor, which reads the values back in the
 * same sequence. When no video view is passed, the video fields fall back to false, zero and null.
 */
package com.taldaro.viewer.supplement;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public class SupplementSavedState extends View.BaseSavedState {

    /**
     * Ids of the layer's direct children, in child order; SupplementViewHelper turns known ids
     * into events on restore.
     */
    public int[] childIds;

    public int pageIndex;
    public String[] paths;

    // Video state
    public boolean videoPrepared;
    public boolean videoPlaying;
    public int videoType;
    public long videoPosition;
    public long videoDuration;
    public String videoSource;

    public SupplementSavedState(
            final Parcelable superState,
            final SupplementLayer supplementLayer,
            final int pageIndex,
            final String[] paths,
            final SupplementView videoView
    ) {
        super(superState);

        // Only direct children are recorded, and a child without an id contributes View.NO_ID.
        childIds = new int[supplementLayer.getChildCount()];
        for (int i = 0; i < childIds.length; i++) {
            childIds[i] = supplementLayer.getChildAt(i).getId();
        }

        this.pageIndex = pageIndex;
        this.paths = paths;

        this.videoPrepared = videoView != null && videoView.isPlaying();
        this.videoPlaying = videoView != null && videoView.isMustWatch();
        this.videoType = videoView != null ? videoView.getVideoType() : 0;
        this.videoPosition = videoView != null ? videoView.getCurrentPosition() : 0L;
        this.videoDuration = videoView != null ? videoView.getDuration() : 0L;
        this.videoSource = videoView != null ? videoView.getSource() : null;
    }

    private SupplementSavedState(
            Parcel source
    ) {
        super(source);

        // Reads must mirror writeToParcel field for field. The explicit count written first sizes
        // the array, and the array call then consumes the length it embeds itself.
        this.childIds = new int[source.readInt()];
        source.readIntArray(this.childIds);

        this.pageIndex = source.readInt();
        this.paths = new String[source.readInt()];
        source.readStringArray(this.paths);
        // Booleans are carried as ints: 1 reads as true and any other value as false.
        this.videoPrepared = source.readInt() == 1;
        this.videoPlaying = source.readInt() == 1;
        this.videoType = source.readInt();
        this.videoPosition = source.readLong();
        this.videoDuration = source.readLong();
        this.videoSource = source.readString();
    }

    @Override
    public void writeToParcel(
            Parcel out, int flags
    ) {
        super.writeToParcel(out, flags);

        // Each array is preceded by its own count so that the reader can allocate the array before
        // filling it.
        out.writeInt(childIds != null ? childIds.length : 0);
        out.writeIntArray(this.childIds);

        out.writeInt(this.pageIndex);
        out.writeInt(paths != null ?  paths.length : 0);
        out.writeStringArray(this.paths);

        out.writeInt(this.videoPrepared ? 1 : 0);
        out.writeInt(this.videoPlaying ? 1 : 0);
        out.writeInt(this.videoType);
        out.writeLong(this.videoPosition);
        out.writeLong(this.videoDuration);
        out.writeString(this.videoSource);
    }

    /**
     * Required by Parcelable so the framework can rebuild saved state from a Parcel.
     */
    public static final Creator<SupplementSavedState> CREATOR = new Creator<SupplementSavedState>() {
        @Override
        public SupplementSavedState createFromParcel(Parcel in) {
            return new SupplementSavedState(in);
        }

        @Override
        public SupplementSavedState[] newArray(int size) {
            return new SupplementSavedState[size];
        }
    };
}
