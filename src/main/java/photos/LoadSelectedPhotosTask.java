package photos;

import bindings.BannerSectionBinding;
import media.MediaItem;

/** Binds a media item into a row. */
public interface LoadSelectedPhotosTask {
    void bindItem(MediaItem item, BannerSectionBinding binding);
}
