package subtitles;

/** A subtitle parser. */
public interface EntryCollector {
}
