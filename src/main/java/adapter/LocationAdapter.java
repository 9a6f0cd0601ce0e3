package adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import lanvovan.melravo.R;
import model.LocationItem;

/** The places of a category: name, address and distance. */
public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.Holder> {
    private final Activity activity;
    private final List<LocationItem> locations;

    public LocationAdapter(Activity activity, List<LocationItem> locations) {
        this.activity = activity;
        this.locations = locations;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_lokasi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        LocationItem place = locations.get(position);
        holder.nama.setText(place.getNama());
        holder.alamat.setText(place.getAlamat());
        holder.jarak.setText(place.getJarak());
    }

    @Override
    public int getItemCount() {
        return locations == null ? 0 : locations.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView nama;
        final TextView alamat;
        final TextView jarak;

        Holder(View view) {
            super(view);
            nama = view.findViewById(R.id.txtNamaLokasi);
            alamat = view.findViewById(R.id.txtAlamat);
            jarak = view.findViewById(R.id.txtJarak);
        }
    }
}
