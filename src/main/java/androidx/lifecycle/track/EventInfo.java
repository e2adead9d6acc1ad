package androidx.lifecycle.track;

import android.content.Context;
import android.support.v4.media.CommonUtils;
import android.support.v4.media.c;
import android.util.Pair;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Event data for one tracking event; toPayload turns it into a JSON object and stores it through
 * EventStore.
 */
public class EventInfo {
    private Context context;
    private String userId;
    private String abTestId;
    private String eventName;
    public JSONObject properties;


    @Override
    public String toString() {
        // The userId field is printed under the label deviceId, the name the constructor gives it.
        StringBuilder builder = CommonUtils.newBuilder("EventInfo{context=");
        builder.append(context);
        builder.append(", deviceId='");
        c.p(builder, userId, '\'', ", abTest='");
        c.p(builder, abTestId, '\'', ", event='");
        c.p(builder, eventName, '\'', ", properties=");
        return builder.append(properties).append('}').toString();
    }


    public EventInfo(Context context, String deviceId, String abTestId, String event, JSONObject properties) {
        this.context = context;
        this.userId = deviceId;
        this.abTestId = abTestId;
        this.eventName = event;
        this.properties = properties;
    }



    /**
     * Returns epoch milliseconds. When the parse succeeds, the value is cut to whole seconds
     * because the pattern has no milliseconds.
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
            final long l = System.currentTimeMillis();

            return l;
        }
    }

    /**
     * Any exception, including one from context.getPackageName(), is printed and turns into a null
     * return. The "properties" key is left out when properties is null.
     */
    public Pair<String, JSONObject> toPayload() {


        try {
            JSONObject json = new JSONObject();

            json.put("time", currentTime());
            json.put("app_id", context.getPackageName());
            json.put("user_id",userId);
            json.put("abtest_id", abTestId);
            json.put("event", eventName);

            if(properties!=null){
                json.put("properties", properties);
            }



            // 以 JSON 的哈希值作为键保存事件
            String flag=json.hashCode()+"";
            // The same flag string becomes the pair's first element, so callers hold the key the
            // event was stored under.
            EventStore.save(context, flag, json.toString());

            return new Pair<>(flag, json);

        } catch (Exception e) {
            e.printStackTrace();

            return  null;
        }
    }
}
