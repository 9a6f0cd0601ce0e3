package app.clicks;

import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/** Play Core's logger: messages under the "PlayCore" tag with a prefix. */
public final class PlayCoreLogger {
    public final String prefix;

    public PlayCoreLogger(String prefix) {
        this.prefix = prefix;
    }

    public static String format(String prefix, String format, Object[] args) {
        String message;
        try {
            message = String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            message = format;
        }
        return prefix + " : " + message;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(prefix, format, args));
        }
    }
}
