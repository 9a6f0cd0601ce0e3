package resolution;

/** Versions found for a module and which to use: -1 local, 1 remote, 0 none. */
public final class ResolveResult {
    public int first;
    public int second;
    public int status;
}
