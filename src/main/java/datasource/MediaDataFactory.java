package datasource;

import android.net.Uri;

import java.io.IOException;

import results.DataSpec;
import streams.DataSourceInputStream;

/** Reads a loaded resource and tells its length. */
public interface MediaDataFactory {
    Object readUri(Uri uri, DataSourceInputStream inputStream) throws IOException;

    long getLength(DataSpec dataSpec);
}
