package app.home;

import items.VideoSwapItem;

public final class SwapItemClickListener extends VideoSwapAdapter.ItemClickListener {

    public final VideoSwapAdapter parent;

    public SwapItemClickListener( VideoSwapAdapter adapter, VideoSwapItem entry) {
        // ItemClickListener is an inner class, so the adapter instance must qualify the super call.
        adapter.super(entry);
        parent = adapter;
    }
}
