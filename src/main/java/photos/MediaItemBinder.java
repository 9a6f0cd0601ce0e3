package photos;

import bindings.RowBinding;
import media.MediaItem;

/** Binds a media item into a row. */
public interface MediaItemBinder {
    void bindItem(MediaItem item, RowBinding binding);
}
