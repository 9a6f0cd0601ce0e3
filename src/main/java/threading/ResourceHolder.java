package threading;

/** A shared resource: how to create it and how to close it. */
public interface ResourceHolder {
    Object createExecutorService();

    void shutdownExecutor(Object executor);
}
