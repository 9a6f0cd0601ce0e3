package formats;

/** A media format. */
public final class Format {
}
