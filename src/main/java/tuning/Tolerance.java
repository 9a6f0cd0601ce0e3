package tuning;

/** A tolerance: a count, a factor and whether it is strict. */
public final class Tolerance {
    public final int count;
    public final float factor;
    public final boolean strict;

    public Tolerance(int count, float factor, boolean strict) {
        this.count = count;
        this.factor = factor;
        this.strict = strict;
    }
}
