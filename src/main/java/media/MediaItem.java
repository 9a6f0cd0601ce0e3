package media;

/** A media item. */
public final class MediaItem {
}
