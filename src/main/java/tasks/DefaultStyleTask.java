package tasks;

import com.jallero.cam.ry.R;

import ads.SubscribeManager;
import app.media.FileUtils;
import lifecycle.AppContext;
import parser.SubInfoParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs one step chosen by type; the type decides how target is cast.
 * Numbers: 9 SubscribeManager (constructor, on the background executor).
 */
public final class DefaultStyleTask implements Runnable {
    public final Object target;
    public final int type;

    public DefaultStyleTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            case 9: {
                // The built-in style pickStyle falls back to when the remote style is not shown.
                SubscribeManager manager = (SubscribeManager) target;
                try {
                    manager.defaultStyle = SubInfoParser.parse(new JSONObject(FileUtils.readStreamToString(
                            AppContext.getContext().getResources().openRawResource(R.raw.sub_default))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
