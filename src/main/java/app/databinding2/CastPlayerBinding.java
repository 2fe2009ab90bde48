/*
 * Binds the browser screen's address bar, navigation buttons, progress bar and overlay to a
 * BrowserViewModel and a CastViewModel. Six browser LiveData fields fill observer slots 0 to 5,
 * and the cast model's showHomeButton fills slot 6. A change in a slot, a model setter or
 * construction sets a bit in dirtyFlags and schedules a rebind. executeBindings then recomputes
 * only the groups whose mask bits are set and pushes the results into the views. In the other
 * direction, clicks become indexed calls to onItemClick that post BrowserViewModel events, and
 * typing in urlInput writes back into pageUrl.
 */
package app.databinding2;

import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ListenerUtil;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.ktvn.videocast.R;
import com.quarivio.castany.ui.custom.FixedWebView;

import app.browser.BrowserViewModel;
import app.ui.click.IndexedClickListener;
import app.ui.click.IndexedClickListener.ItemClickCallback;
import app.ui.observers.CastViewModel;

public class CastPlayerBinding extends FragmentBrowserBinding implements
        ItemClickCallback {
    /**
     * Views found by id rather than by layout tag go to bindings slots 12 to 15.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * This listener runs through the text watcher attached in the first pass. Writing pageUrl
     * marks slot 1 dirty, which pushes the text back into urlInput. The adapter's setText skips
     * text that is already equal, so the round trip stops there.
     */
    public InverseBindingListener urlInputTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The typed address goes into the browser model's pageUrl.
            BrowserViewModel viewModel = browserViewModel;
            if (viewModel != null) {
                viewModel.pageUrl.setValue(String.valueOf(urlInput.getText()));
            }
        }
    };
    /**
     * Bits 1, 2, 4, 8, 16 and 32 are browser slots 0 to 5, 64 is slot 6 (showHomeButton), 128 a
     * new CastViewModel, 256 a new BrowserViewModel and 512 the first pass. Each group in
     * executeBindings tests a mask that includes 512 and the setter bit that feeds it.
     */
    public long dirtyFlags;
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout controllers;

    /**
     * Each listener field carries an index, and that index alone decides the event posted,
     * whatever the field's name. play is 2 (goBack), next 3 (goForward), close 1 (reload),
     * fullscreen 4 (searchSubmit) and stop 5 (showMediaList).
     */
    public final View.OnClickListener fullscreenClickListener; public final AppCompatImageButton submitButton;
    public final View.OnClickListener nextClickListener;
    public final View.OnClickListener playClickListener;
    public final ContentLoadingProgressBar progressBar;
    public final View.OnClickListener stopClickListener;
    public final View.OnClickListener closeClickListener;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.controllers, 12);
        VIEW_ID_MAP.put(R.id.webView, 13);
        VIEW_ID_MAP.put(R.id.shadow, 14);
        VIEW_ID_MAP.put(R.id.animFinding, 15);
    }

    public CastPlayerBinding(DataBindingComponent bindingComponent, View view) {
        // Sixteen view slots: 0 is the coordinator root, 12 to 15 come from VIEW_ID_MAP and the
        // rest come from the layout.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, VIEW_ID_MAP));
    }

    private CastPlayerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Seven LiveData observer slots, numbered 0 to 6, are reserved for the fields read in
        // executeBindings.
        super(
                bindingComponent,
                view,
                7,
                (LottieAnimationView) bindings[15],
                (View) bindings[3],
                (AppCompatImageButton) bindings[5],
                (AppCompatImageButton) bindings[6],
                (ConstraintLayout) bindings[12],
                (View) bindings[8],
                (AppCompatImageButton) bindings[2],
                (FrameLayout) bindings[10],
                (View) bindings[14],
                (AppCompatTextView) bindings[11],
                (AppCompatEditText) bindings[4],
                (FixedWebView) bindings[13]);
        this.dirtyFlags = -1;
        overlay.setTag(null);
        backButton.setTag(null);
        forwardButton.setTag(null);
        divider.setTag(null);
        refreshButton.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.controllers = (ConstraintLayout) bindings[1];
        this.controllers.setTag(null);
        this.submitButton = (AppCompatImageButton) bindings[7];
        this.submitButton.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[9];
        this.progressBar.setTag(null);
        webContainer.setTag(null);
        urlText.setTag(null);
        urlInput.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener gets this binding as its ItemClickCallback plus an index from 1 to 5, the
        // values onItemClick switches on.
        this.playClickListener = new IndexedClickListener(this, 2);
        this.stopClickListener = new IndexedClickListener(this, 5);
        closeClickListener = new IndexedClickListener(this, 1);
        this.fullscreenClickListener = new IndexedClickListener(this, 4);
        this.nextClickListener = new IndexedClickListener(this, 3);
        synchronized (this) {
            // Only the first-pass bit is set. Every mask below includes 512, so the first
            // executeBindings registers all seven slots, sets every view and wires the listeners.
            this.dirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(int index, View view) {
        // Each case posts null to one BrowserViewModel event LiveData, and LiveData still notifies
        // observers for a null value. With no browser model the click does nothing, and an unknown
        // index is ignored.
        switch (index) {
            case 1:
                if (this.browserViewModel != null) {
                    this.browserViewModel.reloadEvent.setValue(null);
                    return;
                }
                return;
            case 2:
                if (this.browserViewModel != null) {
                    this.browserViewModel.goBackEvent.setValue(null);
                    return;
                }
                return;
            case 3:
                if (this.browserViewModel != null) {
                    this.browserViewModel.goForwardEvent.setValue(null);
                    return;
                }
                return;
            case 4:
                if (this.browserViewModel != null) {
                    this.browserViewModel.searchSubmitEvent.setValue(null);
                    return;
                }
                return;
            case 5:
                if (this.browserViewModel != null) {
                    this.browserViewModel.showMediaListEvent.setValue(null);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CastViewModel viewModel = this.viewModel;
        BrowserViewModel browserViewModel = this.browserViewModel;
        // 704 is 512|128|64, so this group runs on the first pass, a new CastViewModel or a
        // showHomeButton change.
        long homeDirty = dirtyFlags & 704;
        int refreshVisibility;
        int overlayVisibility;
        if (homeDirty != 0) {
            LiveData showHomeButton;
            if (viewModel != null) {
                showHomeButton = viewModel.showHomeButton;
            } else {
                showHomeButton = null;
            }
            // Registration moves slot 6 to the current model's LiveData; with no model a null is
            // passed and observing stops.
            updateLiveDataRegistration(6, showHomeButton);
            boolean showHome = ViewDataBinding.safeUnbox(showHomeButton != null ? (Boolean) showHomeButton.getValue() : null);
            if (homeDirty != 0) {
                if (showHome) {
                    dirtyFlags |= 8192 | 2097152;
                } else {
                    dirtyFlags |= 4096 | 1048576;
                }
            }
            // Example: showHome true gives the refresh button VISIBLE (0) and the overlay GONE
            // (8). False, or a null value that safeUnbox turns into false, gives the reverse.
            refreshVisibility = showHome ? 0 : 8;
            overlayVisibility = showHome ? 8 : 0;
        } else {
            overlayVisibility = 0;
            refreshVisibility = 0;
        }
        String pageUrlValue;
        boolean hasPageUrl;
        int submitVisibility;
        int progressValue;
        int dividerVisibility;
        boolean canGoForward;
        int progressVisibility;
        int backVisibility;
        boolean canGoBack;
        int forwardVisibility;
        String searchHintValue;
        // 831 is 512|256|63, so this block runs on the first pass, a new browser model or a change
        // in any of slots 0 to 5. Each inner group tests its own slot bit with 512|256.
        if ((dirtyFlags & 831) != 0) {
            if ((dirtyFlags & 769) != 0) {
                LiveData searchHint;
                if (browserViewModel != null) {
                    searchHint = browserViewModel.searchHint;
                } else {
                    searchHint = null;
                }
                updateLiveDataRegistration(0, searchHint);
                if (searchHint != null) {
                    searchHintValue = (String) searchHint.getValue();
                } else {
                    searchHintValue = null;
                }
            } else {
                searchHintValue = null;
            }
            // 770 covers slot 1. hasPageUrl is false for both a null and an empty address.
            if ((dirtyFlags & 770) != 0) {
                LiveData pageUrl;
                if (browserViewModel != null) {
                    pageUrl = browserViewModel.pageUrl;
                } else {
                    pageUrl = null;
                }
                updateLiveDataRegistration(1, pageUrl);
                if (pageUrl != null) {
                    pageUrlValue = (String) pageUrl.getValue();
                } else {
                    pageUrlValue = null;
                }
                hasPageUrl = !TextUtils.isEmpty(pageUrlValue);
            } else {
                pageUrlValue = null;
                hasPageUrl = false;
            }
            // 772 covers slot 2. While the search field is focused, back becomes INVISIBLE (4) and
            // keeps its space, forward becomes GONE, and submit becomes VISIBLE. Unfocused gives
            // the reverse.
            long searchFocusedDirty = dirtyFlags & 772;
            if (searchFocusedDirty != 0) {
                LiveData searchFocused;
                if (browserViewModel != null) {
                    searchFocused = browserViewModel.searchFocused;
                } else {
                    searchFocused = null;
                }
                updateLiveDataRegistration(2, searchFocused);
                boolean focused = ViewDataBinding.safeUnbox(searchFocused != null ? (Boolean) searchFocused.getValue() : null);
                if (searchFocusedDirty != 0) {
                    if (focused) {
                        dirtyFlags |= 2048 | 131072 | 524288;
                    } else {
                        dirtyFlags |= 1024 | 65536 | 262144;
                    }
                }
                forwardVisibility = focused ? 8 : 0;
                backVisibility = focused ? 4 : 0;
                submitVisibility = focused ? 0 : 8;
            } else {
                submitVisibility = 0;
                forwardVisibility = 0;
                backVisibility = 0;
            }
            // 776 covers slot 3. A null progress counts as 0. Only exactly 100 is complete: 100
            // hides the bar and shows the divider, while any other value, for example 40, shows
            // the bar and makes the divider INVISIBLE.
            long progressDirty = dirtyFlags & 776;
            if (progressDirty != 0) {
                LiveData progress;
                if (browserViewModel != null) {
                    progress = browserViewModel.progress;
                } else {
                    progress = null;
                }
                updateLiveDataRegistration(3, progress);
                Integer progressInteger;
                if (progress != null) {
                    progressInteger = (Integer) progress.getValue();
                } else {
                    progressInteger = null;
                }
                if (progressInteger == null) {
                    progressValue = 0;
                } else {
                    progressValue = progressInteger;
                }
                boolean complete = progressValue == 100;
                if (progressDirty != 0) {
                    if (complete) {
                        dirtyFlags |= 32768 | 8388608;
                    } else {
                        dirtyFlags |= 16384 | 4194304;
                    }
                }
                progressVisibility = complete ? 8 : 0;
                dividerVisibility = complete ? 0 : 4;
            } else {
                progressValue = 0;
                dividerVisibility = 0;
                progressVisibility = 0;
            }
            // 784 covers slot 4 and 800 below covers slot 5. A null value or missing model unboxes
            // to false, which disables the button.
            if ((dirtyFlags & 784) != 0) {
                LiveData canGoForwardData;
                if (browserViewModel != null) {
                    canGoForwardData = browserViewModel.canGoForward;
                } else {
                    canGoForwardData = null;
                }
                updateLiveDataRegistration(4, canGoForwardData);
                canGoForward = ViewDataBinding.safeUnbox(canGoForwardData != null ? (Boolean) canGoForwardData.getValue() : null);
            } else {
                canGoForward = false;
            }
            if ((dirtyFlags & 800) != 0) {
                LiveData canGoBackData;
                if (browserViewModel != null) {
                    canGoBackData = browserViewModel.canGoBack;
                } else {
                    canGoBackData = null;
                }
                updateLiveDataRegistration(5, canGoBackData);
                canGoBack = ViewDataBinding.safeUnbox(canGoBackData != null ? (Boolean) canGoBackData.getValue() : null);
            } else {
                canGoBack = false;
            }
        } else {
            // These defaults never reach a view, because every apply block below that uses them
            // needs a bit from 831, and none is set on this path.
            backVisibility = 0;
            forwardVisibility = 0;
            canGoForward = false;
            progressValue = 0;
            dividerVisibility = 0;
            searchHintValue = null;
            progressVisibility = 0;
            submitVisibility = 0;
            canGoBack = false;
            pageUrlValue = null;
            hasPageUrl = false;
        }
        // The apply blocks reuse the same masks, so a view is only touched when its inputs were
        // recomputed in this pass.
        if ((dirtyFlags & 704) != 0) {
            overlay.setVisibility(overlayVisibility);
            refreshButton.setVisibility(refreshVisibility);
        }
        if ((dirtyFlags & 800) != 0) {
            backButton.setEnabled(canGoBack);
        }
        // 512 is only set by the initial full rebind
        if ((dirtyFlags & 512) != 0) {
            // Wiring follows the listener indices: back posts goBack, forward goForward, refresh
            // reload, submit searchSubmit and the web container showMediaList.
            backButton.setOnClickListener(this.playClickListener);
            forwardButton.setOnClickListener(this.nextClickListener);
            refreshButton.setOnClickListener(this.closeClickListener);
            submitButton.setOnClickListener(this.fullscreenClickListener);
            webContainer.setOnClickListener(this.stopClickListener);
            TextView view = urlInput;
            InverseBindingListener textListener = this.urlInputTextChanged;
            TextWatcher listener;
            if (textListener == null) {
                listener = null;
            } else {
                // Only the inverse-binding slot is filled, so the watcher calls
                // urlInputTextChanged after each change and no other callback.
                listener = new TextViewBindingAdapter.BoundTextWatcher(null, null, textListener, null);
            }
            // trackListener records the new watcher under the textWatcher tag and returns the
            // previous one. That one is removed before the new one is added, so the field never
            // holds two watchers.
            TextWatcher watcher = ListenerUtil.trackListener(view, listener, androidx.databinding.library.baseAdapters.R.id.textWatcher);
            if (watcher != null) {
                view.removeTextChangedListener(watcher);
            }
            if (listener != null) {
                view.addTextChangedListener(listener);
            }
        }
        if ((dirtyFlags & 772) != 0) {
            backButton.setVisibility(backVisibility);
            forwardButton.setVisibility(forwardVisibility);
            submitButton.setVisibility(submitVisibility);
        }
        if ((dirtyFlags & 784) != 0) {
            forwardButton.setEnabled(canGoForward);
        }
        if ((dirtyFlags & 776) != 0) {
            divider.setVisibility(dividerVisibility);
            progressBar.setProgress(progressValue);
            progressBar.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 770) != 0) {
            // Submit is enabled only with a non-empty address. Its visibility comes separately
            // from the focus group.
            submitButton.setEnabled(hasPageUrl);
            TextViewBindingAdapter.setText(urlInput, pageUrlValue);
        }
        if ((dirtyFlags & 769) != 0) {
            // urlText shows the browser model's searchHint, which may be null.
            TextViewBindingAdapter.setText(this.urlText, searchHintValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Called for LiveData slot localFieldId. Only a whole-value change (field id 0) sets the
     * slot's bit, 1 << localFieldId. Returning true asks for a rebind; false asks for none.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 2;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 8;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 16;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 32;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            case 6: {
                // Slot 6 holds the CastViewModel's showHomeButton, observed as a plain LiveData;
                // the others are MutableLiveData.
                LiveData liveData = (LiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 64;
                    }
                } else {
                    changed = false;
                }
                return changed;
            }
            default:
                return false;
        }
    }

    @Override
    public void setBrowserViewModel(BrowserViewModel browserViewModel) {
        this.browserViewModel = browserViewModel;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setViewModel2(CastViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
}
