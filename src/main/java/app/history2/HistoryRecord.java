package app.history2;

/**
 * Base class for all history-related data entities.
 */
public class HistoryRecord {

    /**
     * Neither field takes part in any subclass's equals or hashCode.
     */
    public long createdAt;

    public long updatedAt;
}
