package model;

import java.io.Serializable;
import java.util.List;

/** A place of the explore list (name, address, coordinates, distance, photo); as an answer, [data] holds the places. */
public class LocationItem implements Serializable {
    private List<LocationItem> data;
    private String nama;
    private String alamat;
    private String lat;
    private String lng;
    private String jarak;
    private String foto;

    public List<LocationItem> getData() {
        return data;
    }

    public String getNama() {
        return nama;
    }

    public String getAlamat() {
        return alamat;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getJarak() {
        return jarak;
    }

    public String getFoto() {
        return foto;
    }
}
