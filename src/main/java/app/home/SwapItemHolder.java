package app.home;

import items.VideoSwapItem;

public final class SwapItemHolder extends VideoSwapAdapter.ItemHolder {

    public final VideoSwapAdapter parent;

    public SwapItemHolder( VideoSwapAdapter adapter, VideoSwapItem entry) {
        // ItemHolder is an inner class, so the adapter instance must qualify the super call.
        adapter.super(entry);
        parent = adapter;
    }
}
