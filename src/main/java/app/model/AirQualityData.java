package app.model;

import com.google.gson.annotations.SerializedName;

/** One air quality reading (ISPU) with its category and an HTML description. */
public class AirQualityData {
    private int ispu;
    private Category category;
    private String description;
    @SerializedName("updated_at")
    private String updatedAt;

    public int getIspu() {
        return ispu;
    }

    public Category getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public static class Category {
        private String label;

        public String getLabel() {
            return label;
        }
    }
}
