package app.ui.history;

import kotlin.jvm.internal.Intrinsics;

import app.history2.BrowserHistory;

import androidx.recyclerview.widget.DiffUtil;

/**
 * areItemsTheSame matches rows on historyId alone. areContentsTheSame also requires equal url
 * and createdAt, so a row keeping its historyId but changing either of those is seen as changed.
 */
public final class HistoryDiffCallback extends DiffUtil.ItemCallback<BrowserHistory> {

    @Override
    public boolean areContentsTheSame(BrowserHistory oldItem, BrowserHistory newItem) {
        if (oldItem.historyId == newItem.historyId && Intrinsics.areEqual(oldItem.url, newItem.url) && oldItem.createdAt == newItem.createdAt) {
            return true;
        }
        return false;
    }

    @Override
    public boolean areItemsTheSame(BrowserHistory oldItem, BrowserHistory newItem) {
        if (oldItem.historyId == newItem.historyId) {
            return true;
        }
        return false;
    }

}
