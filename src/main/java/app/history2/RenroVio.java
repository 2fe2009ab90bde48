package app.history2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Entity class representing a media item that the user has casted.
 *
 * <p>This class implements value-based equality over all of its descriptive fields.</p>
 */
public final class RenroVio extends HistoryRecord {

    public long castId;

    /**
     * The media source address that was casted.
     */
    public String url;

    /**
     * Human-readable title of the cast media content.
     */
    public String name;

    /**
     * MIME type of the media.
     */
    public String mime;

    /**
     * Visual preview image location.
     */
    public String thumbnail;

    /**
     * Description of the item.
     */
    public String description;

    /**
     * Creates a new cast history entry with all values set to null.
     */
    public RenroVio() {
        // Every descriptive field is left null, so all entries built this way compare equal and
        // share hash 0.
        this(null, null, null, null, null);
    }

    /**
     * Creates a new cast history entry with the specified values.
     *
     * @param url The media source address
     * @param name The human-readable media title
     * @param mime The media format identifier
     * @param thumbnail The visual preview location
     * @param description The item description
     */
    public RenroVio(String url, String name, String mime, String thumbnail, String description) {
        this.url = url;
        this.name = name;
        this.mime = mime;
        this.thumbnail = thumbnail;
        this.description = description;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RenroVio)) return false;
        RenroVio history = (RenroVio) o;
        // All five descriptive fields must match; castId, createdAt and updatedAt do not count, so
        // entries that differ only in ids are equal.
        return Intrinsics.areEqual(url, history.url)
                && Intrinsics.areEqual(name, history.name)
                && Intrinsics.areEqual(mime, history.mime)
                && Intrinsics.areEqual(thumbnail, history.thumbnail)
                && Intrinsics.areEqual(description, history.description);
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash, with null giving 0. A field
        // added to equals must be added here too, or equal entries could hash differently.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (mime != null ? mime.hashCode() : 0);
        result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RenroVio(" +
                "url=" + url + ", " +
                "name=" + name + ", " +
                "mime=" + mime + ", " +
                "thumbnail=" + thumbnail + ", " +
                "description=" + description +
                ")";
    }
}
