package app.history2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity representing a URL that the user has visited in the in-app browser.
 *
 * <p>Two entries are equal when their URL and title are equal.</p>
 */
public final class BrowserHistory extends HistoryRecord {

    public long historyId;

    /**
     * The web address that was visited.
     */
    public String url;

    /**
     * The page title.
     */
    public String title;

    /**
     * Constructs a new browser history entry.
     *
     * @param url The complete web address
     * @param title The page title
     */
    public BrowserHistory(String url, String title) {
        this.url = url;
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BrowserHistory)) return false;
        BrowserHistory history = (BrowserHistory) o;
        // Only url and title count; historyId, createdAt and updatedAt are ignored, so repeat
        // visits to the same page compare equal.
        return Intrinsics.areEqual(url, history.url) && Intrinsics.areEqual(title, history.title);
    }

    @Override
    public int hashCode() {
        // Url is hashed first, then title, with null counting as 0; an entry with both null hashes
        // to 31 * 0 + 0 = 0.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BrowserHistory(" +
                "url=" + url + ", " +
                "title=" + title +
                ")";
    }
}
