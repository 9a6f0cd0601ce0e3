package model;

import com.google.gson.annotations.SerializedName;

/** A post of the social feed. */
public class FeedPost {
    private String message;
    @SerializedName("created_time")
    private String createdTime;
    @SerializedName("full_picture")
    private String fullPicture;
    @SerializedName("permalink_url")
    private String permalinkUrl;

    public String getMessage() {
        return message;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public String getFullPicture() {
        return fullPicture;
    }

    public String getPermalinkUrl() {
        return permalinkUrl;
    }
}
