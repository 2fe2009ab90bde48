package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

import app.history2.BrowserHistory;

import androidx.recyclerview.widget.DiffUtil;

/**
 * areItemsTheSame matches rows on historyId alone. areContentsTheSame also requires equal url
 * and rowId, so a row keeping its historyId but changing either of those is seen as changed.
 */
public final class HistoryDiffCallback extends DiffUtil.ItemCallback<BrowserHistory> {

    @Override
    public boolean areContentsTheSame(BrowserHistory oldItem, BrowserHistory newItem) {
        BrowserHistory oldStream = (BrowserHistory) oldItem;
        BrowserHistory newStream = (BrowserHistory) newItem;
        if (oldStream.historyId == newStream.historyId && Intrinsics.areEqual(oldStream.url, newStream.url) && oldStream.rowId == newStream.rowId) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(BrowserHistory oldItem, BrowserHistory newItem) {
        BrowserHistory oldStream = (BrowserHistory) oldItem;
        BrowserHistory newStream = (BrowserHistory) newItem;
        if (oldStream.historyId == newStream.historyId) {
            return true;
        }
        return false;
    }

}
