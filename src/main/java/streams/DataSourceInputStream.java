package streams;

import java.io.FilterInputStream;
import java.io.InputStream;

/** The stream a loaded resource is read from. */
public final class DataSourceInputStream extends FilterInputStream {
    public DataSourceInputStream(InputStream in) {
        super(in);
    }
}
