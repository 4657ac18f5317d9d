// Stand-in for a renamed class of media3-exoplayer (ExoPlayer): MappingTrackSelector.MappedTrackInfo (the track groups mapped to each renderer).
package app.core;

public final class TimelineInfo {
    public final String[] rendererNames;
    public final int[] rendererTrackTypes;
    public final TrackGroupSet[] rendererTrackGroups;
    public final TrackGroupSet unmappedTrackGroups;
    public final int rendererCount;

    public TimelineInfo(String[] rendererNames, int[] rendererTrackTypes, TrackGroupSet[] rendererTrackGroups,
            TrackGroupSet unmappedTrackGroups) {
        this.rendererNames = rendererNames;
        this.rendererTrackTypes = rendererTrackTypes;
        this.rendererTrackGroups = rendererTrackGroups;
        this.unmappedTrackGroups = unmappedTrackGroups;
        this.rendererCount = rendererTrackTypes.length;
    }

    public TrackGroupSet getTrackGroups(int rendererIndex) {
        return rendererTrackGroups[rendererIndex];
    }

    public int getRendererType(int rendererIndex) {
        return rendererTrackTypes[rendererIndex];
    }
}
