package app.clicks;

/** A track choice list of the player controls' settings; kind 0 lists the audio tracks. */
public final class TrackAdapter {
    public final PlayerControls controls;
    public final PlayerControls parentControls;
    public final int kind;

    public TrackAdapter(PlayerControls controls) {
        this(controls, 0);
    }

    public TrackAdapter(PlayerControls controls, int kind) {
        this.controls = controls;
        this.parentControls = controls;
        this.kind = kind;
    }
}
