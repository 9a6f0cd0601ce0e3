package app.model;

import java.util.List;

/** The backend's air quality answer: the latest reading first. */
public class AirQualityResponse {
    private List<AirQualityData> data;

    public List<AirQualityData> getData() {
        return data;
    }
}
