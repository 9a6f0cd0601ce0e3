package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import lanvovan.melravo.R;

public final class ItemNewsStoryBinding {
    private final CardView rootView;
    public final ImageView imageStory;
    public final TextView titleStory;

    private ItemNewsStoryBinding(CardView rootView, ImageView imageStory, TextView titleStory) {
        this.rootView = rootView;
        this.imageStory = imageStory;
        this.titleStory = titleStory;
    }

    public CardView getRoot() {
        return rootView;
    }

    public static ItemNewsStoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNewsStoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_news_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemNewsStoryBinding bind(View rootView) {
        return new ItemNewsStoryBinding((CardView) rootView, rootView.findViewById(R.id.imageStory), rootView.findViewById(R.id.titleStory));
    }
}
