/*
 * Runs as a coroutine body that loads the address in the browser's web view and then awaits the
 * bookmark check for that same address. create makes a fresh instance bound to the same fragment
 * and address. invoke builds such an instance and runs it at once. invokeSuspend picks its step
 * from label.
 */
package app.browser;

import com.quarivio.castany.ui.custom.FixedWebView;

import app.databinding.ViewIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Loads an address in the browser's web view, then sets the bookmark star for it.
 */
public final class LoadUrlCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BrowserFragment fragment;
    public final String url;
    public int label;

    public LoadUrlCoroutine(BrowserFragment fragment, String url, Continuation<? super Unit> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadUrlCoroutine(this.fragment, this.url, (Continuation) completion);
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((LoadUrlCoroutine) (Continuation) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            FixedWebView webView = (FixedWebView) this.fragment._$_findCachedViewById(ViewIds.webView);
            // Without a web view nothing is loaded, but the bookmark check below still runs for
            // the address.
            if (webView != null) {
                webView.loadUrl(this.url);
            }
            // label becomes 1 before the suspending call. So when checkBookmarkStatus later
            // resumes this continuation, the else branch only rethrows a failure and finishes; the
            // page is not loaded a second time.
            this.label = 1;
            Object done = CheckBookmarkStatusKt.checkBookmarkStatus(this.fragment, this.url, this);
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        } else {
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
