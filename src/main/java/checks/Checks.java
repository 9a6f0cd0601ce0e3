package checks;

/** Argument and state checks (Guava/CameraX Preconditions style). */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
