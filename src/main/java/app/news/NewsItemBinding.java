package app.news;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import lanvovan.melravo.R;

/** The binding of item_news: a news row (cover, title, excerpt, date). */
public final class NewsItemBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView card;
    public final ImageView cover;
    public final TextView title;
    public final TextView excerpt;
    public final TextView date;

    private NewsItemBinding(MaterialCardView rootView, ImageView cover, TextView title, TextView excerpt, TextView date) {
        this.rootView = rootView;
        this.card = rootView;
        this.cover = cover;
        this.title = title;
        this.excerpt = excerpt;
        this.date = date;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return bind(inflater.inflate(R.layout.item_news, parent, false));
    }

    public static NewsItemBinding bind(View rootView) {
        return new NewsItemBinding((MaterialCardView) rootView, rootView.findViewById(R.id.cover),
                rootView.findViewById(R.id.title), rootView.findViewById(R.id.excerpt), rootView.findViewById(R.id.date));
    }
}
