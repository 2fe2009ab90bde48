/*
 * Saves one MediaInfo to the history database. MainActivity launches the coroutine on the IO
 * dispatcher, and the coroutine machinery calls create with the completion and then invokeSuspend.
 * The body reads the content id, title, content type, first image URL and subtitle into a RenroVio
 * row and stamps its creation and update times. It then inserts the row inside a transaction on
 * the DAO's database.
 */
package com.quarivio.castany.ui.activity;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;
import com.quarivio.castany.database.AppDatabase;
import app.history.db.RenroVioDao;
import app.history.db.RenroVioDaoImpl;
import app.history2.RenroVio;
import app.history2.HistoryRecord;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that stores one MediaInfo as a RenroVio row in the app database.
 */
public final class SaveMediaCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    /**
     * Assigned in create but not read by the body.
     */
    public CoroutineScope scope;
    public final MainActivity activity;
    public final MediaInfo info;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        RenroVioDao dao = AppDatabase.Companion.getInstance().renroVioDao();
        MediaInfo info = this.info;
        if (info == null) {
            Intrinsics.checkParameterIsNotNull(info, "mediaInfo");
            throw null;
        }
        String contentId = info.getContentId();
        String title = info.getMetadata().getString(MediaMetadata.KEY_TITLE);
        String contentType = info.getContentType();
        MediaMetadata mediaMetadata = info.getMetadata();
        String imageUrl = null;
        // imageUrl stays null when the metadata is missing or has no images. Otherwise the first
        // image is used, even where WebImagePicker would show the second.
        if (mediaMetadata != null && mediaMetadata.hasImages()) {
            List<WebImage> images = mediaMetadata.getImages();
            Intrinsics.checkExpressionValueIsNotNull(images, "images");
            if (!images.isEmpty()) {
                WebImage firstImage = mediaMetadata.getImages().get(0);
                Intrinsics.checkExpressionValueIsNotNull(firstImage, "images[0]");
                imageUrl = firstImage.getUrl().toString();
            }
        }
        String subtitle = info.getMetadata().getString(MediaMetadata.KEY_SUBTITLE);
        HistoryRecord historyRecord = new RenroVio(contentId, title, contentType, imageUrl, subtitle);
        // Casts to the generated DAO implementation so the insert can reach its database and
        // insertion adapter directly.
        RenroVioDaoImpl daoImpl = (RenroVioDaoImpl) dao;
        if (daoImpl != null) {
            // Both values are the current time in milliseconds from separate calls, so they can
            // differ by a millisecond. Two saves in the same millisecond get the same createdAt.
            historyRecord.createdAt = System.currentTimeMillis();
            historyRecord.updatedAt = System.currentTimeMillis();

            // Room throws here if the call is made inside a suspending transaction, before a
            // blocking transaction is opened.
            daoImpl.db.assertNotSuspendingTransaction();
            daoImpl.db.beginTransaction();
            try {
                daoImpl.insertionAdapter.insert((RenroVio) historyRecord);
                daoImpl.db.setTransactionSuccessful();
            } finally {
                // endTransaction is in finally, so it runs whether the insert succeeds or throws;
                // setTransactionSuccessful is reached only after a successful insert.
                daoImpl.db.endTransaction();
            }

            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            SaveMediaCoroutine coroutine = new SaveMediaCoroutine(completion, this.activity, this.info);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        } else {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            throw null;
        }
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        // Builds a fresh coroutine and runs its body with Unit.INSTANCE as the result.
        return ((SaveMediaCoroutine) (Object) this.create(value, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public SaveMediaCoroutine(Continuation completion, MainActivity activity, MediaInfo info) {
        // Arity 2 matches the two parameters of Function2.
        super(2, completion);
        this.activity = activity;
        this.info = info;
    }
}
