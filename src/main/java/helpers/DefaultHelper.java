package helpers;

/** The helper made on first use and then cached. */
public final class DefaultHelper implements Helper {
}
