package threading;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Thread factories. */
public final class ThreadFactories {
    private ThreadFactories() {
    }

    /** Daemon threads named by [format] with a running number. */
    public static ThreadFactory named(String format) {
        AtomicLong count = new AtomicLong();
        return runnable -> {
            Thread thread = Executors.defaultThreadFactory().newThread(runnable);
            thread.setName(String.format(format, count.getAndIncrement()));
            thread.setDaemon(true);
            return thread;
        };
    }
}
