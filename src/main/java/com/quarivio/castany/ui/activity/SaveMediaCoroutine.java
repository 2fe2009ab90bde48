package com.quarivio.castany.ui.activity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.quarivio.castany.database.AppDatabase;
import app.history.db.RenroVioDao;
import app.history.db.RenroVioDaoImpl;
import app.history2.RenroVio;
import app.history2.HistoryRecord;

import j.s_2;
import j.w.c;
import j.w.i.a.h;
import j.y.b.p_2;
import j.y.c.i;

import java.util.List;

import l.a.a0;

/**
 * Coroutine that stores one MediaInfo as a RenroVio row in the app database.
 */
public final class SaveMediaCoroutine extends h implements p_2<a0, c<? super s_2>, Object> {

    public a0 scope;
    public final MainActivity activity;
    public final MediaInfo info;

    @Override
    public final Object b(Object result) {
        k.e.b.d.e0.h.e4(result);
        RenroVioDao dao = AppDatabase.Companion.getInstance().getSettingDao();
        MediaInfo info = this.info;
        if (info == null) {
            i.g("mediaInfo");
            throw null;
        }
        String contentId = info.getContentId();
        // The title and subtitle come from the same TITLE and SUBTITLE keys that Media.toMediaInfo
        // writes.
        String title = info.getMetadata().getString("com.google.android.gms.cast.metadata.TITLE");
        String contentType = info.getContentType();
        MediaMetadata mediaMetadata = info.getMetadata();
        String imageUrl = null;
        // Only the first image's URL is stored. With no metadata or no images, imageUrl stays
        // null.
        if (mediaMetadata != null && mediaMetadata.hasImages()) {
            List<WebImage> images = mediaMetadata.getImages();
            i.b(images, "images");
            if (!images.isEmpty()) {
                Object obj = mediaMetadata.getImages().get(0);
                i.b(obj, "images[0]");
                imageUrl = ((WebImage) obj).getUrl().toString();
            }
        }
        String subtitle = info.getMetadata().getString("com.google.android.gms.cast.metadata.SUBTITLE");
        HistoryRecord historyRecord = new RenroVio(contentId, title, contentType, imageUrl, subtitle);
        RenroVioDaoImpl daoImpl = (RenroVioDaoImpl) dao;
        if (daoImpl != null) {
            // Both values are the current time in milliseconds from separate calls, so they can
            // differ by a millisecond. Two saves in the same millisecond get the same rowId.
            historyRecord.rowId = System.currentTimeMillis();
            historyRecord.savedAt = System.currentTimeMillis();

            daoImpl.db.assertNotSuspendingTransaction();
            daoImpl.db.beginTransaction();
            try {
                daoImpl.insertionAdapter.insert((RenroVio) historyRecord);
                daoImpl.db.setTransactionSuccessful();
            } finally {
                // e() is in finally, so it runs whether the insert succeeds or throws; i() is
                // reached only after a successful insert.
                daoImpl.db.endTransaction();
            }

            return s_2.a;
        } else {
            throw null;
        }
    }

    @Override
    public final c<s_2> a(Object value, c<?> completion) {
        if (completion != null) {
            // Each call makes a new instance that carries the same activity and info and takes
            // value as its scope.
            SaveMediaCoroutine coroutine = new SaveMediaCoroutine(completion, this.activity, this.info);
            coroutine.scope = (a0) value;
            return (c<s_2>) (c) coroutine;
        } else {
            i.g("completion");
            throw null;
        }
    }

    @Override
    public final Object g(Object value, Object completion) {
        // Builds a fresh coroutine and runs its body with s_2.a as the result.
        return ((SaveMediaCoroutine) (Object) this.a(value, (c) completion)).b(s_2.a);
    }

    public SaveMediaCoroutine(c completion, MainActivity activity, MediaInfo info) {
        super(2, completion);
        this.activity = activity;
        this.info = info;
    }
}
