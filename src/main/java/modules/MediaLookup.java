package modules;

import android.content.Context;

/** Reports the local and the preferred remote version of a module (0 when absent). */
public interface MediaLookup {
    int lookup(Context context, String hash);

    int lookupPreferred(Context context, String hash, boolean force);
}
