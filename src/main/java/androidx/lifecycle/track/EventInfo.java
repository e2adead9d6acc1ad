/*
 * Carries one analytics event (context, device id, abTestId, name and optional properties) and
 * turns it into a JSON payload. toPayload stamps the time from currentTime and passes the
 * serialized JSON to EventStore.save under a key derived from that JSON. It then returns the key
 * together with the JSON.
 */
package androidx.lifecycle.track;

import android.content.Context;
import android.util.Pair;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class EventInfo {
    private Context context;
    private String deviceId;
    private String abTestId;
    private String eventName;
    public JSONObject properties;


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("EventInfo{context=");
        builder.append(context);
        builder.append(", deviceId='");
        builder.append(deviceId).append('\'').append(", abTest='");
        builder.append(abTestId).append('\'').append(", event='");
        builder.append(eventName).append('\'').append(", properties=");
        return builder.append(properties).append('}').toString();
    }


    public EventInfo(Context context, String deviceId, String abTestId, String event, JSONObject properties) {
        this.context = context;
        this.deviceId = deviceId;
        this.abTestId = abTestId;
        this.eventName = event;
        this.properties = properties;
    }



    /**
     * Formats now at second precision and parses it back, so the result is the current epoch time
     * with milliseconds dropped: 10:15:30.789 becomes the value for 10:15:30.000. Both steps use
     * the default time zone, so the round trip does not shift the hour.
     */
    public static long currentTime() {

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String format = sdf.format(new Date());

            ParsePosition pos = new ParsePosition(0);

            Date parse = sdf.parse(format, pos);

            return parse.getTime() ;
        } catch (Exception e) {
            // 解析失败时退回到 System.currentTimeMillis()
            return System.currentTimeMillis();
        }
    }

    public Pair<String, JSONObject> toPayload() {


        try {
            JSONObject json = new JSONObject();

            json.put("time", currentTime());
            json.put("app_id", context.getPackageName());
            json.put("user_id",deviceId);
            json.put("abtest_id", abTestId);
            json.put("event", eventName);

            // Without properties, the payload simply has no properties key.
            if(properties!=null){
                json.put("properties", properties);
            }



            // 以 JSON 的哈希值作为键保存事件
            String key=json.hashCode()+"";
            // The same key string becomes the pair's first element, so callers hold the key the
            // event was stored under.
            EventStore.save(context, key, json.toString());

            return new Pair<>(key, json);

        } catch (Exception e) {
            e.printStackTrace();

            // Any failure ends here, including a null context or an exception from the store, so
            // callers must handle a null result.
            return  null;
        }
    }
}
