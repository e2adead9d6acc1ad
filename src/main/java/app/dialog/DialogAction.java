package app.dialog;

import android.app.Activity;

import com.torvifen.cam.ry.editor.EditorActivity;

/**
 * Dialog button action chosen by type; the type decides how target is cast.
 * Numbers: 1 EditorActivity (exit dialog); 3 VideoFaceSwapComposeActivity (exit dialog).
 */
public final class DialogAction implements ConfirmDialog.Listener {
    public final Object target;
    public final int type;

    public DialogAction(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void accept(ConfirmDialog dialog) {
        switch (type) {
            case 1:
                EditorActivity.exitAfterDialog((EditorActivity) target, dialog);
                return;
            case 3:
                // Leave the face-swap compose.
                dialog.dismiss();
                ((Activity) target).finish();
                return;
        }
    }
}
