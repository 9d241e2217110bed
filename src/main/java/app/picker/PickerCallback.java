package app.picker;

import app.error.ErrorView;

/**
 * This declares nothing beyond ErrorView (the error callback of a legacy view model's screen). The view model's g is cast to it.
 */
public interface PickerCallback extends ErrorView {

}
