package subtitles;

import formats.Format;

/** What a renderer factory supports for a format. */
public interface OnViewClick {
    int getSupportLevel(Format format);

    boolean supportsTunneling(Format format);

    EntryCollector createSubtitleParser(Format format);
}
