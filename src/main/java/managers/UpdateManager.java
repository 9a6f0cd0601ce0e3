package managers;

import android.content.Context;

import appupdate.UpdateService;

/** The in-app update manager: the app's context and the update service it talks to. */
public final class UpdateManager {
    public final Context context;
    public final UpdateService service;

    public UpdateManager(Context context, UpdateService service) {
        this.context = context;
        this.service = service;
    }
}
