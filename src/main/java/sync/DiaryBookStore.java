package sync;

import app.media.FileUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import lifecycle.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The diary book's pages ({date, emoji, message}; a blank page has only its date), oldest first,
 * in one JSON file of the files folder. Run once in the background by SettingsActivity; a book
 * without pages gets its first page, so records is never empty once loaded. The listener hears
 * when the pages are in.
 */
public final class DiaryBookStore implements Runnable {
    public static DiaryBookStore instance = new DiaryBookStore();

    public Listener listener;
    public boolean started;
    public List<JSONObject> records = new ArrayList<>();

    @Override
    public void run() {
        List<JSONObject> pages = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(FileUtils.readFileToString(file().getPath()));
            for (int i = 0; i < array.length(); i++) {
                pages.add(array.getJSONObject(i));
            }
        } catch (Exception e) {
            // No book yet.
        }
        if (pages.isEmpty()) {
            pages.add(newPage());
        }
        AppContext.post(() -> {
            records = pages;
            if (listener != null) {
                listener.onSyncFinished();
            }
        });
    }

    /** A blank page dated today. */
    public static JSONObject newPage() {
        return new JSONObject(Collections.singletonMap("date",
                new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date())));
    }

    /** Writes the pages back in the background, as they are now. */
    public void save() {
        byte[] data = new JSONArray(records).toString().getBytes();
        AppContext.execute(() -> FileUtils.writeBytesToFile(data, file().getPath()));
    }

    public static File file() {
        return new File(AppContext.getContext().getFilesDir(), "diary_book.data");
    }

    public interface Listener {
        void onSyncFinished();
    }
}
