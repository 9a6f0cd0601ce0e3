package subtitles;

import formats.Format;

/** What a renderer factory supports for a format. */
public interface SubtitleParserFactory {
    int getSupportLevel(Format format);

    boolean supportsTunneling(Format format);

    SubtitleParser createSubtitleParser(Format format);
}
