package app.picker;

import app.error.ErrorCallback;

/**
 * This declares nothing beyond ErrorCallback. The view model's g is cast to it.
 */
public interface PickerCallback extends ErrorCallback {

}
