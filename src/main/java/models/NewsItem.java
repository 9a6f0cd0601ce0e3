package models;

import com.google.gson.annotations.SerializedName;

/** A news article of the city portal. */
public class NewsItem {
    private String judul;
    private String tgl;
    private String isi;
    private String gambar;
    @SerializedName("link_video")
    private String linkVideo;
    private String link;

    public String getJudul() {
        return judul;
    }

    public String getTgl() {
        return tgl;
    }

    public String getIsi() {
        return isi;
    }

    public String getGambar() {
        return gambar;
    }

    public String getLinkVideo() {
        return linkVideo;
    }

    public String getLink() {
        return link;
    }
}
