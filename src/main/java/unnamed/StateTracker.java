package unnamed;

/**
 * Tracks a component's state; StateCallback is told of each change.
 */
public class StateTracker {
    public interface StateCallback {
    }
}
