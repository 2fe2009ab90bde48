package app.ui.history;

import j.y.c.i;

import app.history2.BrowserHistory;

import o.x.e.q_2;

/**
 * b matches rows on historyId alone. a also requires equal url and rowId, so a row keeping its
 * historyId but changing either of those is seen as changed.
 */
public final class HistoryDiffCallback extends q_2.d {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        BrowserHistory oldStream = (BrowserHistory) oldItem;
        BrowserHistory newStream = (BrowserHistory) newItem;
        if (oldStream.historyId == newStream.historyId && i.a(oldStream.url, newStream.url) && oldStream.rowId == newStream.rowId) {
            return true;
        }
        return false;
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        BrowserHistory oldStream = (BrowserHistory) oldItem;
        BrowserHistory newStream = (BrowserHistory) newItem;
        if (oldStream.historyId == newStream.historyId) {
            return true;
        }
        return false;
    }

}
