package app.process;

/** Holds the token a session's data is kept under. */
public final class TokenHolder {
    public String token;
}
