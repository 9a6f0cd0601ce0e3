package models;

import java.util.List;

/** The backend's contents of one id. */
public class ContentResponse {
    private List<ContentData> data;

    public List<ContentData> getData() {
        return data;
    }
}
