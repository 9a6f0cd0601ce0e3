package session;

/** Crash-report session settings: how many custom exceptions a session keeps. */
public final class SessionConfig {
    public final int maxCustomExceptionEvents;

    public SessionConfig(int maxCustomExceptionEvents) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
    }
}
