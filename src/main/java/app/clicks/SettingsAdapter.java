package app.clicks;

/** The settings list of the player controls: one sub-text (the current choice) per setting. */
public final class SettingsAdapter {
    public final String[] subTexts;

    public SettingsAdapter(String[] subTexts) {
        this.subTexts = subTexts;
    }
}
