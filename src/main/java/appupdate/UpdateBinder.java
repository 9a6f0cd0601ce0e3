package appupdate;

import android.os.Handler;

/** The bound update service: calls to it run on its handler. */
public final class UpdateBinder {
    private final Handler handler;

    public UpdateBinder(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
