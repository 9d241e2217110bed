package airportlist

/** The airport list: its rows' taps go to [listener] (none drops them). */
class AirportAdapter(@JvmField var listener: AirportListListener?)
