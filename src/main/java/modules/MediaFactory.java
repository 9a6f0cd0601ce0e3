package modules;

import android.content.Context;

import resolution.ResolveResult;

/** Picks which copy of a module to load (local or remote) from the versions [lookup] reports. */
public interface MediaFactory {
    ResolveResult resolveSource(Context context, String hash, MediaLookup lookup);
}
