package model;

/** A Jambi batik motif: its name, meaning and picture. */
public class MotifBatik {
    private String nama;
    private String deskripsi;
    private String gambar;

    public String getNama() { return nama; }
    public String getDeskripsi() { return deskripsi; }
    public String getGambar() { return gambar; }
}
