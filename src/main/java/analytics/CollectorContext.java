package analytics;

/** What a collector gathers its device facts for. */
public interface CollectorContext {
}
