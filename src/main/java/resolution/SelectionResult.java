package resolution;

/** Versions found for a module and which to use: -1 local, 1 remote, 0 none. */
public final class SelectionResult {
    public int localVersion;
    public int remoteVersion;
    public int selection;
}
