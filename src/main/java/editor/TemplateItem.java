package editor;

import java.io.File;

import org.json.JSONObject;

import lifecycle.AppContext;

/*
 * template
 * 1. 使用压缩包
 */
public final class TemplateItem extends EditorItemModel {

    @Override
    public final String getFilePath() {
        // Templates are stored as zip files under files/Template and named by the URL hash code.
        return AppContext.getContext().getFilesDir()
                + File.separator
                + "Template" + File.separator
                + downloadUrl.hashCode() + ".zip";
    }

    @Override
    public final boolean needsDownload() {
        return true;
    }

    public TemplateItem(JSONObject jsonObject) {
        super(jsonObject);
    }
}
