package settings;

/** A store of settings of one kind. */
public final class SettingsStore {
    public final int kind;

    public SettingsStore(int kind) {
        this.kind = kind;
    }
}
