package app.history2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity class representing a user bookmark.
 *
 * <p>Two bookmarks are equal when their title and URL are equal.</p>
 */
public final class Bookmark extends HistoryRecord {

    public long bookmarkId;

    /**
     * The page title.
     */
    public String title;

    /**
     * The address of the bookmarked page.
     */
    public String url;

    /**
     * Creates a new bookmark with the specified title and URL.
     *
     * @param title Display title for the bookmark
     * @param url The web address to bookmark
     */
    public Bookmark(String title, String url) {
        this.title = title;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Bookmark)) return false;
        Bookmark bookmark = (Bookmark) o;
        // Equality ignores bookmarkId and the inherited createdAt and updatedAt, so two stored
        // copies of the same title and URL compare equal.
        return Intrinsics.areEqual(title, bookmark.title) && Intrinsics.areEqual(url, bookmark.url);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, matching areEqual treating two nulls as equal; hashCode must
        // cover the same fields as equals.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "Bookmark(" +
                "title=" + title + ", " +
                "url=" + url +
                ")";
    }
}
