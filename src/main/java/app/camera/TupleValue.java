package app.camera;

/** The value of one entry of a keyed tuple. */
public final class TupleValue {
}
