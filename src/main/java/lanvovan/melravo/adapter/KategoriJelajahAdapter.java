package lanvovan.melravo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanvovan.melravo.R;
import lanvovan.melravo.activity.menu_jelajah.JelajahKategoriActivity;
import models.JelajahCategory;

/** The explore categories: a category opens its places nearest first. */
public class KategoriJelajahAdapter extends RecyclerView.Adapter<KategoriJelajahAdapter.Holder> {
    public Context context;
    public ArrayList categories;
    public JelajahKategoriActivity jelajahActivity;

    // the place status the backend knows each category by, in the order of the categories
    static final String[] STATUS = {"kantor", "SPBU", "atm", "kuliner", "wisata", "wifi", "kantor_polisi", "Mall", "kesehatan",
            "hotel", "SD", "Masjid", "sampah", "rmobil", "Ekspedisi", "UKM"};

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_jelajah_kategori, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        JelajahCategory category = (JelajahCategory) categories.get(position);
        holder.name.setText(category.getName());
        holder.icon.setImageResource(category.getDrawable());
        holder.itemView.setOnClickListener(v -> jelajahActivity.openDataList(STATUS[position], null));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_kategori);
            name = view.findViewById(R.id.txt_kategori);
        }
    }
}
