/*
 * Declares an abstract base type holding no state and defining no behavior.
 */
package app.measurement;

public abstract class MeasurementApiBase {
    public MeasurementApiBase() {
    }
}
