package unnamed;

/**
 * A channel that a Listener is handed, named by a string.
 */
public interface Transport {
}
