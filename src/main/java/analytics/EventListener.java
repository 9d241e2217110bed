/*
 * Listener for events given as type, name and extras, with no timestamp.
 */
package analytics;

import android.os.Bundle;

public interface EventListener {
  void onEvent(String type, String name, Bundle extras);
}
