/*
 * Routes callbacks from the sign-in flow, the calendar accounts list and the calendar events list
 * to the screen object held in target. Account callbacks edit the tapped NcCalendarAccount, write
 * it back into the view model's accounts list at its position and publish that list again through
 * setValue, while a color click opens a color picker instead. Event clicks open the system
 * calendar's view of the event. Sign-in callbacks either act on a RegistrationActivity (kind 7) or
 * forward to another LoginCallback.
 */
package app.adapter;

import accountlist.AccountItemListener;

import accounts.CalendarAccountsFragment;
import accounts.CalendarAccountsViewModel;
import accounts.ColorSelectedListener;

import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.lifecycle.MutableLiveData;

import auth.LoginCallback;
import auth.UserSession;

import binding.BindingHost;

import colorpicker.ColorPickerBuilder;
import colorpicker.ColorPickerDialog;

import com.velrobex.auth.YunoUser;
import com.velrobex.calendar2u.data.model.NcCalendarAccount;
import com.velrobex.calendardatamodel.model.event.NcCalendarEvent;
import com.velrobex.yunocalendar.revamp.ui.calendarevents.CalendarEventsActivity;
import com.velrobex.yunocalendar.revamp.ui.registration.RegistrationActivity;

import eventnav.EventsNavigator;

import events.EventItemListener;

import java.util.List;

import app.logging.AdsLogger;

import refresh.RefreshListener;

import kotlin.jvm.internal.Intrinsics;

import toast.Toasts;

/**
 * One class serving many callback interfaces; kind picks the behaviour where a method has several,
 * and target holds the object each role works on, so a method must only be called in a role whose
 * target type it casts to.
 * These are the app's roles (the calendar accounts' and events' screens, the sign-in callbacks); the
 * library roles that the shrinker merged into it are in MultiTypeAdapterLibrary beside it.
 */
public class MultiTypeAdapter implements LoginCallback, AccountItemListener, RefreshListener, EventItemListener {

    /**
     * Set at construction and never changed; the switches test only 7 and 14, and every other
     * value takes the default branch.
     */
    public final int kind;

    /**
     * Each method casts this to a different type: RegistrationActivity or LoginCallback for
     * sign-in, CalendarAccountsFragment for account items, and CalendarEventsActivity for events
     * and refresh. A wrong type throws ClassCastException.
     */
    public Object target;

    public MultiTypeAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoginFailed(String message) {
        // Kind 7 shows the failure message in a dialog on the registration screen. Any other kind
        // passes the message on to the wrapped callback, and does nothing when target is null.
        switch (kind) {
            case 7:
                {
                    RegistrationActivity activity = (RegistrationActivity) target;
                    activity.showDialog(activity.getString(2131951986), message, null);
                    return;
                }
            default:
                {
                    LoginCallback callback = (LoginCallback) target;
                    if (callback != null) {
                        callback.onLoginFailed(message);
                    }
                    return;
                }
        }
    }

    @Override
    public void onColorClicked(NcCalendarAccount item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The view model's navigator is used as the fragment that hosts the dialog; when there is
        // no navigator, the click is ignored.
        CalendarAccountsFragment navigator =
                ((CalendarAccountsFragment) target).getViewModel().navigator;
        if (navigator != null) {
            int customColor = item.customColor;
            // A custom color of 0 means none was set, so the picker starts on the account's own
            // color. For example, customColor 0 with color 5 gives 5, and customColor 9 gives 9.
            int color = customColor == 0 ? item.color : customColor;
            ColorPickerBuilder builder = ColorPickerDialog.builder();
            builder.color = color;
            ColorPickerDialog dialog = builder.build();
            // The listener gets item and position so that the picked color can be applied to that
            // row.
            dialog.listener = new ColorSelectedListener(navigator, item, position);
            dialog.show(navigator.getDialogManager(), "colorPicker");
        }
    }

    @Override
    public void onCheckedChanged(NcCalendarAccount item, int position, boolean checked) {
        Intrinsics.checkNotNullParameter(item, "item");
        CalendarAccountsViewModel viewModel = ((CalendarAccountsFragment) target).getViewModel();
        // The item is changed in place before it is put back, so the list entry and the item are
        // the same object.
        item.enabled = checked;
        MutableLiveData accounts = viewModel.accounts;
        Object value = accounts.getValue();
        // Throws if the accounts list has not been loaded yet; position must also be in range, or
        // set throws.
        Intrinsics.checkNotNull(value);
        List list = (List) value;
        list.set(position, item);
        // Editing the list alone notifies no one, so setting it on the LiveData again is what lets
        // observers see the change.
        accounts.setValue(list);
    }

    @Override
    public void onColorReset(NcCalendarAccount item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        CalendarAccountsViewModel viewModel = ((CalendarAccountsFragment) target).getViewModel();
        // Zero is the no-custom-color value that onColorClicked falls back from, so the account
        // shows its own color again.
        item.customColor = 0;
        MutableLiveData accounts = viewModel.accounts;
        Object value = accounts.getValue();
        Intrinsics.checkNotNull(value);
        List list = (List) value;
        list.set(position, item);
        accounts.setValue(list);
    }

    @Override
    public void onEventClicked(NcCalendarEvent item, int position) {
        Intrinsics.checkNotNullParameter(item, "item");
        BindingHost viewModel = ((CalendarEventsActivity) target).getViewModel();
        // The navigator is then used as the activity that starts the viewer; when there is no
        // navigator, the click does nothing.
        EventsNavigator navigator = (EventsNavigator) viewModel.navigator;
        if (navigator != null) {
            CalendarEventsActivity activity = (CalendarEventsActivity) navigator;
            try {
                // Builds the event row's content URI by appending its id to the events URI;
                // beginTime and endTime tell the calendar app which occurrence to show.
                Uri uri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, item.getEventId());
                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
                Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
                intent.putExtra("beginTime", item.getStartDate());
                intent.putExtra("endTime", item.getEndDate());
                intent.setFlags(268435456);
                // The flag is set on the view model before the viewer starts, so it records that
                // an event was opened.
                activity.getViewModel().openedEvent = true;
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasts.show(2131951777, activity);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Kind 14 does nothing (16, the refresh layout's own listener, is in MultiTypeAdapterLibrary); any
        // other kind refreshes the events view model.
        switch (kind) {
            case 14:
                break;
            default:
                ((CalendarEventsActivity) target).getViewModel().refresh();
                return;
        }
    }

    @Override
    public void onLoginSuccess(YunoUser user) {
        switch (kind) {
            // Kind 7 only logs the success. The default branch first stores the user in
            // UserSession, then forwards to the wrapped callback if there is one.
            case 7:
                AdsLogger.log("Login success");
                return;
            default:
                {
                    // The user is stored before forwarding, so the callback can already read it
                    // from the session.
                    UserSession.currentUser = user;
                    LoginCallback callback = (LoginCallback) target;
                    if (callback != null) {
                        callback.onLoginSuccess(user);
                    }
                    return;
                }
        }
    }
}
