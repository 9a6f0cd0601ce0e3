package adapters;

import android.content.Context;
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
import models.MenuContent;

/** The older home's popular menus: each opens the screen the backend names for it. */
public class MenuPopulerAdapter extends RecyclerView.Adapter<MenuPopulerAdapter.Holder> {
    private final List<MenuContent> menus;
    private final Context context;

    public MenuPopulerAdapter(List<MenuContent> menus, Context context) {
        this.menus = menus;
        this.context = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu_populer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MenuContent menu = menus.get(position);
        holder.name.setText(menu.getName());
        Glide.with(context).load(menu.getIcon()).into(holder.icon);
        holder.itemView.setOnClickListener(v -> {
            try {
                context.startActivity(new Intent(context, Class.forName(menu.getActionActivityAndroid())));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public int getItemCount() {
        return menus.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.img_menu);
            name = view.findViewById(R.id.txt_menu);
        }
    }
}
