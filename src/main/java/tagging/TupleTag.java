package tagging;

/** The tag a keyed tuple carries. */
public final class TupleTag {
}
