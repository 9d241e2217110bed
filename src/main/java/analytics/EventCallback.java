/*
 * Callback that receives an event's type, name, extras and a timestamp.
 */
package analytics;

import android.os.Bundle;

public interface EventCallback {
  void onEvent(String type, String name, Bundle extras, long timestamp);
}
