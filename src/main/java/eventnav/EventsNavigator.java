package eventnav;

/** The screen of the device calendar events (CalendarEventsActivity), as its view model's navigator. */
public interface EventsNavigator {
}
