package entries;

/** The key of one entry of a keyed tuple. */
public final class TupleKey {
}
