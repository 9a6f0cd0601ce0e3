package helpers;

/** The one shared helper for fixed extraction. */
public final class FixedHelper implements Helper {
    public static final FixedHelper INSTANCE = new FixedHelper();

    private FixedHelper() {
    }
}
