package unnamed;

import java.io.IOException;

/**
 * Callbacks of a component's life: start, pause, stop, state changes and transport hand-over.
 */
public interface Listener {
    void onStart();

    boolean isFinished() throws IOException;

    void onStateChanged(StateTracker.StateCallback stateCallback);

    void onPause();

    void onStop();

    void onTransport(Transport transport, String str);
}
