package settings;

/**
 * Immutable bundle of parsed settings: every field is final and is set once in the constructor, so
 * a changed setting needs a new instance.
 */
public final class SettingsData {
    public final long expiresAt;
    public final session.SessionConfig sessionConfig;
    public final features.FeatureFlags featureFlags;
    public final double uploadRatePerMinute;
    public final double backoffBase;
    public final int backoffStepSeconds;

    /**
     * Values are stored exactly as passed, with no range checks, so the parser must check them
     * before it constructs the object.
     */
    public SettingsData(long expiresAt, session.SessionConfig sessionConfig, features.FeatureFlags featureFlags, double uploadRatePerMinute, double backoffBase, int backoffStepSeconds) {
        this.expiresAt = expiresAt;
        this.sessionConfig = sessionConfig;
        this.featureFlags = featureFlags;
        this.uploadRatePerMinute = uploadRatePerMinute;
        this.backoffBase = backoffBase;
        this.backoffStepSeconds = backoffStepSeconds;
    }
}
