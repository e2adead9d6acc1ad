package history;

import app.media.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import lifecycle.AppContext;

import org.json.JSONArray;
import org.json.JSONObject;

import product.ProductInfo;
import product.ProductItem;
import purchase.PurchaseListenerBase;

/**
 * The paid orders of this device, newest last, in one JSON file of the files folder. Called off the
 * main thread.
 */
public final class OpeningRecordStore {

    public static final String TAG = "opening_record";

    /** Implemented by the screen that lists the records. */
    public interface OpeningRecordCallback {
    }

    public static File file() {
        return new File(AppContext.getContext().getFilesDir(), TAG + ".data");
    }

    public static synchronized List<OpeningRecord> load() {
        List<OpeningRecord> records = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(FileUtils.readFileToString(file().getPath()));
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                OpeningRecord record = new OpeningRecord(new ProductInfo(new ProductItem(json.getJSONObject("item")),
                        new PurchaseListenerBase.PurchaseResult.Detail(json.getJSONObject("details"))));
                record.status = OpeningRecord.Status.valueOf(json.getString("status"));
                records.add(record);
            }
        } catch (Exception e) {
            // No file yet: no records.
        }
        return records;
    }

    /** Adds the record, or replaces the saved one with the same trade number. */
    public static synchronized void save(OpeningRecord record) {
        try {
            JSONArray array = new JSONArray();
            boolean replaced = false;
            for (OpeningRecord r : load()) {
                boolean same = r.order.getNumber().equals(record.order.getNumber());
                array.put(toJson(same ? record : r));
                replaced |= same;
            }
            if (!replaced) {
                array.put(toJson(record));
            }
            FileUtils.writeBytesToFile(array.toString().getBytes(), file().getPath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static JSONObject toJson(OpeningRecord record) throws Exception {
        return new JSONObject().put("status", record.status.name())
                .put("item", record.order.item.json).put("details", record.order.details.json);
    }
}
