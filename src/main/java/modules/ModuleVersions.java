package modules;

import android.content.Context;

/** Reports the local and the preferred remote version of a module (0 when absent). */
public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean forceStaging);
}
