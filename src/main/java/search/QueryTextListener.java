package search;

import androidx.appcompat.widget.SearchView;

/** A search box's listener that searches with each change of the text. */
public interface QueryTextListener extends SearchView.OnQueryTextListener {
    void onQueryChanged(String query);

    @Override
    default boolean onQueryTextChange(String newText) {
        onQueryChanged(newText);
        return true;
    }

    @Override
    default boolean onQueryTextSubmit(String query) {
        return false;
    }
}
