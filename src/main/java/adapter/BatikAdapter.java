package adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_publik.silimbat.Menu_list_utama_batik_dec;
import model.MotifBatik;
import model.UkmBatik;

/** The batik motifs (picture, name, meaning) or shops (name, address; a tap opens the shop). */
public class BatikAdapter extends RecyclerView.Adapter<BatikAdapter.Holder> {
    private final Activity activity;
    private final List<?> items;

    public BatikAdapter(Activity activity, List<?> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_batik, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof MotifBatik) {
            MotifBatik motif = (MotifBatik) item;
            holder.title.setText(motif.getNama());
            holder.subtitle.setText(motif.getDeskripsi());
            Glide.with(activity).load(motif.getGambar()).into(holder.image);
            return;
        }
        UkmBatik toko = (UkmBatik) item;
        holder.title.setText(toko.getNmToko());
        holder.subtitle.setText(toko.getAlamat());
        holder.itemView.setOnClickListener(v -> activity.startActivity(new Intent(activity, Menu_list_utama_batik_dec.class)
                .putExtra("nm_toko", toko.getNmToko()).putExtra("nm_pemilik", toko.getNmPemilik())
                .putExtra("alamat", toko.getAlamat()).putExtra("telepon", toko.getTelepon())
                .putExtra("lat", toko.getLat()).putExtra("lng", toko.getLng())));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView subtitle;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.img_batik);
            title = view.findViewById(R.id.txt_batik_title);
            subtitle = view.findViewById(R.id.txt_batik_desc);
        }
    }
}
