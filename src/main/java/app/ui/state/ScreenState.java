/*
 * Holds one screen's bindable state: an observable query that starts empty, a loading flag that
 * starts false, a message list and a savedState object; title, subtitle and selection stay null
 * until assigned.
 */
package app.ui.state;

import app.calendar.ui.Selection;

import observable.MessageList;
import observable.ObservableString;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.C_2;

public final class ScreenState {
    public final ObservableString query = new ObservableString("");
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final MessageList messages = new MessageList();
    public final C_2 savedState = new C_2();

    public String title;
    public String subtitle;
    public Selection selection;
}
