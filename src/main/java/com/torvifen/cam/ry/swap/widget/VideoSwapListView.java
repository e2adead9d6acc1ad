/*
 * Shows the video-swap templates as pages that snap one at a time, with a play button and a try
 * button on each. The adapter copies the VideoSwapItem entries out of HomeDataSource when the view
 * is built. A Preloader sharing that list runs on the background executor and downloads each video
 * into the cache. currentPosition is the shared pointer. Binding plays the holder at it, and a
 * settled scroll moves it by pausing the old page and playing the new one. A holder plays the
 * cached file once its download has finished, else the remote URL.
 */
package com.torvifen.cam.ry.swap.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.home.HomeDataSource;
import items.VideoSwapItem;
import lifecycle.AppContext;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

import com.torvifen.cam.ry.databinding.AdapterFaceSwapDetailBinding;

/**
 * The video tab's face-swap templates, one a page: the page in view plays its template's video and
 * its button hands the template to the listener. The videos are fetched into the cache ahead
 * (Preloader); a page plays its cached copy once there, else streams it.
 */
public class VideoSwapListView extends RecyclerView {
    public final VideoAdapter adapter = new VideoAdapter();
    public int currentPosition;
    public OnItemClickListener listener;

    public VideoSwapListView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(adapter);
        // Field initializers run before the constructor body, so the preloader walks an items list
        // the adapter has already filled.
        AppContext.runAsync(adapter.preloader);
    }

    /**
     * The loop doesn't break, so if ids repeat the last match wins; with no match, currentPosition
     * and the scroll stay as they were.
     */
    public void setCurrentModelId(String id) {
        for (int i = 0; i < adapter.items.size(); i++) {
            if (adapter.items.get(i).id.equals(id)) {
                currentPosition = i;
                scrollToPosition(i);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Null when no bound holder exists for that position, e.g. a page scrolled well off screen.
     */
    public ItemHolder itemAt(int position) {
        return (ItemHolder) findViewHolderForAdapterPosition(position);
    }

    public void pauseAt(int position) {
        ItemHolder holder = itemAt(position);
        if (holder != null) {
            // Passing the view's own loaded source makes the path check in pause match whatever
            // that page loaded.
            holder.binding.play.pause(holder.binding.play.source);
        }
    }

    /** A page that settles in view plays; the one it replaced pauses. */
    @Override
    public void onScrollStateChanged(int state) {
        // Only a fully visible page counts. While a snap is partway, this is NO_POSITION and
        // nothing changes. Settling from page 2 to page 3 pauses 2, sets currentPosition to 3 and
        // plays 3.
        int position = ((LinearLayoutManager) getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (state == SCROLL_STATE_IDLE && position != NO_POSITION && position != currentPosition) {
            pauseAt(currentPosition);
            currentPosition = position;
            itemAt(position).play();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(VideoSwapItem item);
    }

    public final class VideoAdapter extends RecyclerView.Adapter<ItemHolder> {
        public final List<VideoSwapItem> items = new ArrayList<>();
        public final Preloader preloader = new Preloader(items);

        VideoAdapter() {
            // Entries of other types are skipped, so positions here count templates only.
            for (Object item : HomeDataSource.instance.videoSwapItems) {
                if (item instanceof VideoSwapItem) {
                    items.add((VideoSwapItem) item);
                }
            }
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ItemHolder(AdapterFaceSwapDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            holder.item = items.get(position);
            // The spinner is shown on every bind and hidden by the holder's prepared listener.
            holder.binding.progressBar.setVisibility(View.VISIBLE);
            // This covers the first page on first layout and a position chosen by
            // setCurrentModelId before its page was bound.
            if (position == currentPosition) {
                holder.play();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public final class ItemHolder extends ViewHolder {
        public final AdapterFaceSwapDetailBinding binding;
        public VideoSwapItem item;

        ItemHolder(AdapterFaceSwapDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.play.setOnPreparedListener(mp -> binding.progressBar.setVisibility(View.GONE));
            // item is read at click time, so a recycled holder hands over the template it is bound
            // to now.
            binding.tryBtn.setOnClickListener(v -> listener.onItemClick(item));
        }

        public void play() {
            File cached = Preloader.file(item);
            // The cache file appears only after the preloader's rename, so a partial download is
            // never played.
            binding.play.play(cached.exists() ? cached.getPath() : item.videoUrl);
        }
    }

    /** Fetches the templates' videos into the cache one after another, until released. */
    public static final class Preloader implements Runnable {
        public final List<VideoSwapItem> items;
        public volatile boolean released;

        Preloader(List<VideoSwapItem> items) {
            this.items = items;
        }

        static File file(VideoSwapItem item) {
            // The path depends only on the template id, so the preloader and the holders agree on
            // it.
            return new File(AppContext.getContext().getCacheDir(), "swap_template_" + item.id + ".mp4");
        }

        @Override
        public void run() {
            OkHttpClient client = new OkHttpClient();
            for (VideoSwapItem item : items) {
                File file = file(item);
                // Checked between items only: a download already under way runs to its end.
                if (released) {
                    return;
                }
                // Files already cached are skipped, so a later run fetches only the missing ones.
                if (file.exists()) {
                    continue;
                }
                // Writing to a side file and renaming keeps file() from existing until the bytes
                // are complete.
                File part = new File(file.getPath() + ".part");
                try (Response response = client.newCall(new Request.Builder().url(item.videoUrl).build()).execute();
                     BufferedSink out = Okio.buffer(Okio.sink(part))) {
                    if (response.isSuccessful()) {
                        out.writeAll(response.body().source());
                        // Closing flushes the buffered bytes before the rename.
                        out.close();
                        part.renameTo(file);
                    }
                } catch (Exception e) {
                    // One failed item is logged and the loop moves on to the next.
                    e.printStackTrace();
                }
            }
        }
    }
}
