package math;

/** Interpolation between two values. */
public final class RangeUtils {
    private RangeUtils() {
    }

    public static int interpolate(int start, float fraction, int end) {
        return Math.round(start + (end - start) * fraction);
    }
}
