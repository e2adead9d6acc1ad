/*
 * Hair item whose PNG is stored in the app files directory under Hair, named by the hash code of
 * its download URL; it always needs downloading.
 */
package editor;

import java.io.File;

import org.json.JSONObject;

import lifecycle.AppContext;

/*
 * hair
 * 1. 使用png
 */
public final class HairItem extends EditorItemModel {

    @Override
    public final String getFilePath() {
        return AppContext.getContext().getFilesDir()
                + File.separator
                + "Hair" + File.separator
                + downloadUrl.hashCode() + ".png";
    }

    @Override
    public final boolean needsDownload() {
        return true;
    }

    public HairItem(JSONObject jsonObject) {
        super(jsonObject);
    }
}
