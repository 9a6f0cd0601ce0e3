package app.process;

/** The store of a session's data, made from its token holder. */
public final class SessionDataStore {
    public final TokenHolder holder;

    public SessionDataStore(TokenHolder holder) {
        this.holder = holder;
    }
}
