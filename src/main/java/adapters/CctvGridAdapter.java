package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import lanvovan.melravo.R;
import responses.CctvListResponse;

/** The grid of CCTV cameras (0: internal, 1: public): a snapshot and a name each. */
public class CctvGridAdapter extends BaseAdapter {
    public final int kind;
    private final Context context;
    private final CctvListResponse cameras;

    public CctvGridAdapter(int kind, Context context, CctvListResponse cameras) {
        this.kind = kind;
        this.context = context;
        this.cameras = cameras;
    }

    @Override
    public int getCount() {
        return cameras.getData().size();
    }

    @Override
    public Object getItem(int position) {
        return cameras.getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_cctv, parent, false);
        }
        CctvListResponse.Camera camera = cameras.getData().get(position);
        ((TextView) view.findViewById(R.id.txt_cctv_name)).setText(camera.getName());
        Glide.with(context).load(camera.getImage()).into((ImageView) view.findViewById(R.id.img_cctv));
        return view;
    }
}
