/*
 * Callback contract for reporting a chosen item, either as a Media model or as a Cast MediaInfo.
 */
package app.media.callback;

import com.google.android.gms.cast.MediaInfo;
import com.quarivio.castany.model.Media;

public interface MediaSelectListener {
    void onMediaSelected(Media media);

    void onMediaInfoSelected(MediaInfo mediaInfo);
}
