/*
 * Holds parallel key and value arrays of equal length, with a tag and an arbitrary payload, and
 * compares or probes single entries by position.
 */
package app.camera;

import java.util.Objects;

import checks.Checks;

import entries.TupleKey;

import tagging.TupleTag;

public final class KeyedTuple {
    public final TupleKey[] keys;
    public final TupleValue[] values;
    public final TupleTag tag;
    public final Object payload;
    public final int size;

    public KeyedTuple(TupleKey[] keys, TupleValue[] values, TupleTag tag, Object payload) {
        // A length mismatch is rejected here, so every index below size is valid in both arrays.
        Checks.checkArgument(keys.length == values.length);
        this.keys = keys;
        // Values get a shallow copy, so later writes to the caller's array don't reach this tuple;
        // keys are kept as passed.
        this.values = values.clone();
        this.tag = tag;
        this.payload = payload;
        this.size = keys.length;
    }

    public final boolean entryEquals(KeyedTuple other, int index) {
        boolean result;
        if (other == null) {
            result = false;
        } else {
            // Objects.equals treats two null keys or values as equal; an index past either tuple's
            // size throws.
            if ((Objects.equals(this.keys[index], other.keys[index]) && Objects.equals(this.values[index], other.values[index]))) {
                result = true;
            } else {
                result = false;
            }
        }
        return result;
    }

    public final boolean hasKey(int index) {
        boolean result;
        if (this.keys[index] == null) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }
}
