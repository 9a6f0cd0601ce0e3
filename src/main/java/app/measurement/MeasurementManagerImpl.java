/*
 * Wraps an Android MeasurementManager by passing it unchanged to the MeasurementClient superclass
 * constructor.
 */
package app.measurement;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementManagerImpl extends MeasurementClient {
    public MeasurementManagerImpl(MeasurementManager measurementManager) {
        super(measurementManager);
    }

}
