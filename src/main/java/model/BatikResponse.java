package model;

import java.util.List;

/** A list answer of the batik service. */
public class BatikResponse<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
