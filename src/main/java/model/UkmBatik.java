package model;

/** A batik shop (UKM): the extras its detail screen reads. */
public class UkmBatik {
    private String nm_toko;
    private String nm_pemilik;
    private String alamat;
    private String telepon;
    private String lat;
    private String lng;

    public String getNmToko() { return nm_toko; }
    public String getNmPemilik() { return nm_pemilik; }
    public String getAlamat() { return alamat; }
    public String getTelepon() { return telepon; }
    public String getLat() { return lat; }
    public String getLng() { return lng; }
}
