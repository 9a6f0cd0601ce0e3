package subtitles;

/** A subtitle parser. */
public interface SubtitleParser {
}
