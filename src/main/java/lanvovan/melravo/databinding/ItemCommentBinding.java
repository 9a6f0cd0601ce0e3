package lanvovan.melravo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import lanvovan.melravo.R;

public final class ItemCommentBinding {
    private final LinearLayout rootView;
    public final TextView tvName;
    public final TextView tvTime;
    public final TextView tvComment;

    private ItemCommentBinding(LinearLayout rootView, TextView tvName, TextView tvTime, TextView tvComment) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvTime = tvTime;
        this.tvComment = tvComment;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemCommentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCommentBinding bind(View rootView) {
        return new ItemCommentBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvName), rootView.findViewById(R.id.tvTime), rootView.findViewById(R.id.tvComment));
    }
}
