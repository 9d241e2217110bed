package analytics;

/** Gathers facts about the device for the analytics records. */
public abstract class Collector {
    /**
     * Fixed at construction; a collector never switches to another context.
     */
    public final CollectorContext context;

    protected Collector(CollectorContext context) {
        this.context = context;
    }

    /** Reads the time zone offset and locale; true when the collector must run again. */
    public abstract boolean collectTimeZoneAndLocale();
}
