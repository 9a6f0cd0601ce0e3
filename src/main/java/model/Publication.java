package model;

import com.google.gson.annotations.SerializedName;

/** A statistics publication: its numbers, release date, abstract (HTML), cover and PDF. */
public class Publication {
    private String id;
    private String title;
    @SerializedName("file_size")
    private String fileSize;
    @SerializedName("catalog_number")
    private String catalogNumber;
    @SerializedName("publication_number")
    private String publicationNumber;
    @SerializedName("release_date")
    private String releaseDate;
    @SerializedName("abstract")
    private String abstractText;
    @SerializedName("cover_url")
    private String coverUrl;
    @SerializedName("download_url")
    private String downloadUrl;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getFileSize() { return fileSize; }
    public String getCatalogNumber() { return catalogNumber; }
    public String getPublicationNumber() { return publicationNumber; }
    public String getReleaseDate() { return releaseDate; }
    public String getAbstract() { return abstractText; }
    public String getCoverUrl() { return coverUrl; }
    public String getDownloadUrl() { return downloadUrl; }
}
