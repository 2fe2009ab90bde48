package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * Stand-in for the data binding runtime's ViewDataBinding (the runtime is not served here).
 * A generated binding holds the views of one inflated layout and a set of dirty flags; a change
 * (a setter, or a LiveData it observes) marks flags and asks for a rebind, which runs the
 * binding's executeBindings on the main thread. LiveData slots are observed with the binding's
 * lifecycle owner and feed onFieldChange.
 */
public abstract class ViewDataBinding {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static Handler mainHandler;

    /** The root view of the bound layout. */
    private final View mRoot;
    private final LiveDataSlot[] liveDataSlots;
    private LifecycleOwner lifecycleOwner;
    private LifecycleEventObserver startObserver;
    private boolean pendingRebind;
    private boolean executing;
    private boolean inLiveDataRegistration;
    private final Runnable rebindTask = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                pendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        this.mRoot = root;
        this.liveDataSlots = new LiveDataSlot[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    // ----- the parts a generated binding supplies -----

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    // ----- rebinding -----

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (executing) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        executing = true;
        try {
            executeBindings();
        } finally {
            executing = false;
        }
    }

    /**
     * Schedules executePendingBindings on the main thread, once until it has run. While a lifecycle
     * owner is set and not yet started, nothing is scheduled; the start of the owner runs it.
     */
    protected void requestRebind() {
        LifecycleOwner owner = this.lifecycleOwner;
        if (owner != null && !owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (pendingRebind) {
                return;
            }
            pendingRebind = true;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(rebindTask);
    }

    /**
     * Tells property-change callbacks about field fieldId. No code in this app registers such a
     * callback on a binding, so there is no one to tell.
     */
    public void notifyPropertyChanged(int fieldId) {
    }

    // ----- lifecycle and LiveData -----

    /**
     * Observes every registered LiveData with this owner (and no longer with the previous one) and
     * runs pending bindings when the owner starts.
     */
    public void setLifecycleOwner(LifecycleOwner owner) {
        if (this.lifecycleOwner == owner) {
            return;
        }
        if (this.lifecycleOwner != null && startObserver != null) {
            this.lifecycleOwner.getLifecycle().removeObserver(startObserver);
        }
        this.lifecycleOwner = owner;
        if (owner != null) {
            if (startObserver == null) {
                startObserver = new LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                        if (event == Lifecycle.Event.ON_START) {
                            executePendingBindings();
                        }
                    }
                };
            }
            owner.getLifecycle().addObserver(startObserver);
        }
        for (LiveDataSlot slot : liveDataSlots) {
            if (slot != null) {
                slot.observeWith(owner);
            }
        }
    }

    /**
     * Makes slot localFieldId follow liveData (null: follow nothing). Returns whether the slot
     * changed. The value delivered while registering is not a change: the binding reads it itself.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> liveData) {
        inLiveDataRegistration = true;
        try {
            LiveDataSlot slot = liveDataSlots[localFieldId];
            if (liveData == null) {
                if (slot == null) {
                    return false;
                }
                slot.observeWith(null);
                liveDataSlots[localFieldId] = null;
                return true;
            }
            if (slot != null && slot.target == liveData) {
                return false;
            }
            if (slot != null) {
                slot.observeWith(null);
            }
            slot = new LiveDataSlot(localFieldId, liveData);
            liveDataSlots[localFieldId] = slot;
            slot.observeWith(lifecycleOwner);
            return true;
        } finally {
            inLiveDataRegistration = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (inLiveDataRegistration) {
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** One observed LiveData; a new value is a change of field 0 of its slot. */
    private final class LiveDataSlot implements Observer<Object> {
        final int localFieldId;
        final LiveData<?> target;
        LifecycleOwner observedWith;

        LiveDataSlot(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        void observeWith(LifecycleOwner owner) {
            if (observedWith != null) {
                target.removeObserver(this);
            }
            observedWith = owner;
            if (owner != null) {
                target.observe(owner, this);
            }
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    // ----- inflating and collecting the views of a layout -----

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the view tree under root and returns its bound views by slot: the root (its tag
     * "layout/name_N" gives slot N), views tagged "binding_N" (slot N) and untagged views whose id
     * viewsWithIds maps to a slot. The first view found for a slot keeps it; views that already
     * belong to a binding are skipped. No layout of this app includes another, so includes is
     * always null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            Object includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        collectViews(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void collectViews(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int slot = -1;
        boolean tagged = false;
        if (tag instanceof String) {
            String text = (String) tag;
            if (isRoot && text.startsWith("layout")) {
                slot = parseIndex(text, text.lastIndexOf('_') + 1);
                tagged = slot >= 0;
            } else if (text.startsWith(BINDING_TAG_PREFIX)) {
                slot = parseIndex(text, BINDING_TAG_PREFIX.length());
                tagged = slot >= 0;
            }
        }
        if (!tagged && viewsWithIds != null && view.getId() > 0) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The decimal number at text[start..], or -1 if there is none. */
    private static int parseIndex(String text, int start) {
        if (start <= 0 || start >= text.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }
}
