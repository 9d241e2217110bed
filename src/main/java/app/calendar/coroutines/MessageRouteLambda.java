/*
 * Supplies the composable content of two routes through one four-argument function object. The
 * constructor that built it decides the route. The notes constructor sets kind to -1 and leaves
 * the nav controller null, so invoke draws NotesPage. Any other kind draws RoutePage with the nav
 * controller.
 */
package app.calendar.coroutines;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;


import java.util.List;

import date.DateViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import message.MessageRepository;
import reminder.ReminderViewModel;
import screens.RoutePagesKt;

/** The content of the message route (the message it was opened with, with Back) and of the notes route (the notes list). */
public final class MessageRouteLambda extends Lambda implements Function4 {
    public final CalendarViewModel viewModel;
    public final ReminderViewModel reminderViewModel;
    public final MessageRepository messageRepository;
    public final DateViewModel dateViewModel;
    public final List items;
    public final NavHostController navController;
    public final int kind;

    /** The message route. */
    public MessageRouteLambda(CalendarViewModel viewModel, ReminderViewModel reminderViewModel, MessageRepository messageRepository, NavHostController navController, int kind) {
        super(4);
        this.viewModel = viewModel;
        this.reminderViewModel = reminderViewModel;
        this.messageRepository = messageRepository;
        this.dateViewModel = null;
        this.items = null;
        this.navController = navController;
        this.kind = kind;
    }

    /** The notes route. */
    public MessageRouteLambda(ReminderViewModel reminderViewModel, CalendarViewModel viewModel, DateViewModel dateViewModel, List items) {
        super(4);
        this.viewModel = viewModel;
        this.reminderViewModel = reminderViewModel;
        this.messageRepository = null;
        this.dateViewModel = dateViewModel;
        this.items = items;
        this.navController = null;
        // -1 is the value invoke tests for to draw the notes page; the message route's kind comes
        // from its caller.
        this.kind = -1;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        if (this.kind == -1) {
            // The notes page gets the view model and the current Composer; 0 goes as the last
            // argument instead of invoke's changed argument.
            calendar.ui.notes.NotesScreenKt.NotesPage(this.viewModel, (Composer) composer, 0);
        } else {
            // The nav controller is set only by the message constructor, so this branch needs an
            // object built by that constructor.
            RoutePagesKt.RoutePage(0, this.navController, (Composer) composer, 0);
        }
        return Unit.INSTANCE;
    }
}
