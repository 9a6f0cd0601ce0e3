package di;

/** Provides an instance. */
public interface InstanceProvider {
    Object get();
}
