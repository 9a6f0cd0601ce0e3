package helpers;

/** Hands out the helper for the given extraction flags, cached. */
public interface HelperProvider {
    Helper getCachedHelper(int extractionFlags);
}
