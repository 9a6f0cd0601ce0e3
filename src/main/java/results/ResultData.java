package results;

/** A decoder's result holder. */
public abstract class ResultData {
}
