package factories;

/** Makes an instance from its provided parts. */
public interface InstanceFactory {
    Object get();
}
