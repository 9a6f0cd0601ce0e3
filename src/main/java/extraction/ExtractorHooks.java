package extraction;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/** Hands a data source to the platform extractor and metadata retriever. */
public interface ExtractorHooks {
    void setExtractorDataSource(MediaExtractor extractor, Object dataSource) throws IOException;

    void setRetrieverDataSource(MediaMetadataRetriever retriever, Object dataSource);
}
