package lanvovan.melravo.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import model.FeedPost;
import models.NewsItem;

/** A list of news articles (opening their detail) or social feed posts (opening their page). */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.Holder> {
    public Context context;
    public List items;
    // the "activity" extra the detail screen titles itself by
    public String source = "jelutung";

    public ContentAdapter() {
    }

    public ContentAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof NewsItem) {
            NewsItem news = (NewsItem) item;
            holder.title.setText(news.getJudul());
            holder.date.setText(news.getTgl());
            Glide.with(context).load(news.getGambar()).into(holder.image);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent().setClassName(context, "lanvovan.melravo.activity.menu_beranda.berita.BeritaDetailActivity");
                intent.putExtra("judul", news.getJudul());
                intent.putExtra("tgl", news.getTgl());
                intent.putExtra("isi", news.getIsi());
                intent.putExtra("gambar", news.getGambar());
                intent.putExtra("link_video", String.valueOf(news.getLinkVideo()));
                intent.putExtra("link", news.getLink());
                intent.putExtra("activity", source);
                context.startActivity(intent);
            });
        } else {
            FeedPost post = (FeedPost) item;
            holder.title.setText(post.getMessage());
            holder.date.setText(post.getCreatedTime());
            Glide.with(context).load(post.getFullPicture()).into(holder.image);
            holder.itemView.setOnClickListener(v ->
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(post.getPermalinkUrl()))));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView date;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.img_content);
            title = view.findViewById(R.id.txt_content_title);
            date = view.findViewById(R.id.txt_content_date);
        }
    }
}
