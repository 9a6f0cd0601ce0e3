package search;

import androidx.appcompat.widget.SearchView;

/** A search box's listener that searches as the text changes (submitting adds nothing). */
public interface SearchQueryListener extends SearchView.OnQueryTextListener {
    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
