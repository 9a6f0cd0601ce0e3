package appupdate;

import app.clicks.PlayCoreLogger;

/** The connection to the Play Store's update service; [binder] is null when it cannot be bound. */
public final class UpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");
    public final UpdateBinder binder;

    public UpdateService(UpdateBinder binder) {
        this.binder = binder;
    }
}
