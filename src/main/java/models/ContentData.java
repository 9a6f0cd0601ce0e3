package models;

/** A content: a title, a picture and an HTML body. */
public class ContentData {
    private String title;
    private String image;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
