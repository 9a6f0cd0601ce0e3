package modules;

import android.content.Context;

import resolution.SelectionResult;

/** Picks which copy of a module to load (local or remote) from the versions [versions] reports. */
public interface ModuleVersionPolicy {
    SelectionResult selectModule(Context context, String moduleId, ModuleVersions versions);
}
