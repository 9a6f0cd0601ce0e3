package models;

import com.google.gson.annotations.SerializedName;

/** A menu entry: its name, icon and the screen it opens. */
public class MenuContent {
    private String name;
    private String icon;
    @SerializedName("action_activity_android")
    private String actionActivityAndroid;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getActionActivityAndroid() {
        return actionActivityAndroid;
    }
}
