package app.clicks;

import androidx.recyclerview.widget.RecyclerView;

/** The playback speed choice list of the player controls' settings. */
public abstract class SpeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PlayerControls controls;
    public final float[] speeds;
    public int selectedIndex;

    protected SpeedAdapter(PlayerControls controls, float[] speeds) {
        this.controls = controls;
        this.speeds = speeds;
    }
}
