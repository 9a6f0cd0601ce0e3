package adapter;

import android.content.Context;

import adapters.CctvGridAdapter;
import data.CctvList;

/** The public CCTV grid: the CCTV grid adapter of the given kind. */
public class CctvAdapter extends CctvGridAdapter {
    public CctvAdapter(int kind, Context context, CctvList cameras) {
        super(kind, context, cameras);
    }
}
