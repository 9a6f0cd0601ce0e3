package app.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import lanvovan.melravo.R;

/**
 * The binding the report lists share between two rows: a public complaint in the feed (item_aduan) and a report
 * of the user's history (list_item_history_aduan); each field holds the view of that place in either row.
 */
public final class FragmentBinding {
    private final View rootView;
    /** The feed's username text, or the history row's thumbnail. */
    public final View usernameOrThumbnail;
    /** The feed's content text, or the history row's loading spinner. */
    public final View contentOrLoading;
    /** The feed's comments link, or the history row's status chip. */
    public final View commentsOrStatus;
    /** The feed's photo tabs, or the history row's date. */
    public final View tabsOrDate;
    /** The feed's photo pager, or the history row's title. */
    public final View pagerOrTitle;
    /** The feed's time, or the history row's report number. */
    public final View timeOrNumber;
    /** The feed's avatar, or the history row's card. */
    public final View avatarOrCard;
    /** The feed's clickable root, or the history row's copy button. */
    public final View cardRootOrCopyButton;
    /** The text a copy button copies: the report number. */
    public final View contentText;

    private FragmentBinding(View rootView, View usernameOrThumbnail, View contentOrLoading, View commentsOrStatus,
            View tabsOrDate, View pagerOrTitle, View timeOrNumber, View avatarOrCard, View cardRootOrCopyButton,
            View contentText) {
        this.rootView = rootView;
        this.usernameOrThumbnail = usernameOrThumbnail;
        this.contentOrLoading = contentOrLoading;
        this.commentsOrStatus = commentsOrStatus;
        this.tabsOrDate = tabsOrDate;
        this.pagerOrTitle = pagerOrTitle;
        this.timeOrNumber = timeOrNumber;
        this.avatarOrCard = avatarOrCard;
        this.cardRootOrCopyButton = cardRootOrCopyButton;
        this.contentText = contentText;
    }

    /** A history row's views. */
    public FragmentBinding(View root, View btnCopy, View cardAduan, View date, View loading, View noAduan, View status,
            View thumbnail, View title) {
        this(root, thumbnail, loading, status, date, title, noAduan, cardAduan, btnCopy, noAduan);
    }

    public View getRoot() {
        return rootView;
    }

    /** Inflates a feed complaint row. */
    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_aduan, parent, false);
        View content = root.findViewById(R.id.content);
        return new FragmentBinding(root, root.findViewById(R.id.username), content, root.findViewById(R.id.comments),
                root.findViewById(R.id.tabs), root.findViewById(R.id.pager), root.findViewById(R.id.time),
                root.findViewById(R.id.avatar), root, content);
    }
}
