package appupdate;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * A call to the update service. Kind 1 asks the service to complete the downloaded update for the package
 * [arg]; kind 2 runs the task [arg] once the service is bound.
 * No Play Store runs here: the completion is acknowledged at once.
 */
public final class UpdateTask implements Runnable {
    public final Object owner;
    public final TaskCompletionSource<Void> source;
    public final TaskCompletionSource<Void> result;
    public final Object arg;
    public final int kind;

    public UpdateTask(Object owner, TaskCompletionSource<Void> source, TaskCompletionSource<Void> result, Object arg, int kind) {
        this.owner = owner;
        this.source = source;
        this.result = result;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                UpdateService.logger.info("completeUpdate(%s) done", arg);
                result.trySetResult(null);
                return;
            default:
                ((Runnable) arg).run();
        }
    }
}
