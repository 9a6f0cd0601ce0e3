package entries;

import results.ResultData;

/** A decoder's output hooks: a fresh result holder, reset, timestamps and output level. */
public interface EntryWrapper {
    ResultData createResultData();

    void reset();

    void setTimestamp(long timestampUs);

    void setOutputLevel(int level);
}
