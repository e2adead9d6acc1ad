/*
 * Placeholder item that carries only a group position, with no JSON, no file and nothing to
 * download.
 */
package editor;

public final class EmptyItem extends EditorItemModel {

    public EmptyItem(int groupPosition) {
        super(null);
        this.groupPosition = groupPosition;
    }

    @Override
    public final String getFilePath() {
        return null;
    }

    @Override
    public final boolean needsDownload() {
        return false;
    }
}
