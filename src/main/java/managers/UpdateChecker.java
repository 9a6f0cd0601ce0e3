package managers;

/** Holds the in-app update manager a "complete update" button acts on. */
public final class UpdateChecker {
    public final UpdateManager updateManager;

    public UpdateChecker(UpdateManager updateManager) {
        this.updateManager = updateManager;
    }
}
