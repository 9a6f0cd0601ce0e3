package results;

/** A result holder with its timestamp (C.TIME_UNSET when none). */
public final class Status extends ResultData {
    public final long timeUs;

    public Status(long timeUs) {
        this.timeUs = timeUs;
    }
}
