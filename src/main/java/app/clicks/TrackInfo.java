package app.clicks;

import androidx.media3.common.Tracks;

/** One track of a track choice list: its group, its index in the group and its shown name. */
public final class TrackInfo {
    public final Tracks.Group group;
    public final int trackIndex;
    public final String trackName;

    public TrackInfo(Tracks tracks, int groupIndex, int trackIndex, String trackName) {
        this.group = tracks.getGroups().get(groupIndex);
        this.trackIndex = trackIndex;
        this.trackName = trackName;
    }
}
