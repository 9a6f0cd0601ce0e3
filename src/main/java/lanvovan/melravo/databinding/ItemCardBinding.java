package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;
import lanvovan.melravo.R;

public final class ItemCardBinding {
    private final MaterialCardView rootView;
    public final MaterialCardView cardImage;
    public final ImageView imageCard;
    public final TextView titleCard;
    public final TextView subtitleCard;
    public final ImageView btnPlay;

    private ItemCardBinding(MaterialCardView rootView, MaterialCardView cardImage, ImageView imageCard, TextView titleCard, TextView subtitleCard, ImageView btnPlay) {
        this.rootView = rootView;
        this.cardImage = cardImage;
        this.imageCard = imageCard;
        this.titleCard = titleCard;
        this.subtitleCard = subtitleCard;
        this.btnPlay = btnPlay;
    }

    /** The card, as a video item's click reads it. */
    public MaterialCardView getCardIcon() {
        return cardImage;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static ItemCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCardBinding bind(View rootView) {
        return new ItemCardBinding((MaterialCardView) rootView, rootView.findViewById(R.id.cardImage), rootView.findViewById(R.id.imageCard), rootView.findViewById(R.id.titleCard), rootView.findViewById(R.id.subtitleCard), rootView.findViewById(R.id.btnPlay));
    }
}
