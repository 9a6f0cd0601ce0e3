package results;

/** Which data to load. */
public final class DataSpec {
}
