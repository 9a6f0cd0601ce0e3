package app.clicks;

/** A track choice list of the player controls' settings. */
public final class TrackAdapter {
    public final PlayerControls controls;

    public TrackAdapter(PlayerControls controls) {
        this.controls = controls;
    }
}
