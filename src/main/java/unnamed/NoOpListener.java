/*
 * Implements Listener with empty callbacks, and isFinished always returns false, so this listener
 * never reports completion.
 */
package unnamed;

import java.io.IOException;

public class NoOpListener implements Listener {
  @Override
  public void onStart() {
  }

  @Override
  public boolean isFinished() throws IOException {
    return false;
  }

  @Override
  public void onStateChanged(StateTracker.StateCallback stateCallback) {
  }

  @Override
  public void onPause() {
  }

  @Override
  public void onStop() {
  }

  @Override
  public void onTransport(Transport transport, String str) {
  }
}
