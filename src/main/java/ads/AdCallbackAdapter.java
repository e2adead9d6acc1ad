package ads;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.torvifen.cam.ry.editor.EditorActivity;
import com.torvifen.cam.ry.editor.widget.EditorDisplayView;

import java.util.Map;
import java.util.Objects;

import app.dialog2.ExitAppDialog;
import app.dialog2.PrivacyDialogBase;
import app.instance.LinkedListPair;
import app.launcher.AgreementDialogController;
import editor.TemplateItem;
import loader.DetailModelLoader;
import loader.DisplayLoader;
import loader.ModelLoader;
import location.LocationHelper;
import template.AdGroup;
import template.AdItem;
import template.ItemTypes;

/**
 * One adapter serves several callback interfaces. Each method casts target to the type its own
 * caller supplies, so a mismatched target throws ClassCastException.
 */
public final class AdCallbackAdapter implements
        ActivityResultCallback,
        PrivacyDialogBase.PrivacyListener,
        ModelLoader.Listener, LocationHelper.Listener {

    public final Object target;

    public AdCallbackAdapter(Object target) {
        this.target = target;
    }

    public void onAdsResult(LinkedListPair adsResult) {
        ModelLoader loader = (DetailModelLoader) target;
        AdGroup adGroup = (AdGroup) loader.model;
        Objects.requireNonNull(adGroup);
        // A null result skips the item updates but the loader is still refreshed.
        if (adsResult != null) {
            for (AdItem item : adGroup.items) {
                if (item instanceof ItemTypes.ResultItem) {
                    ((ItemTypes.ResultItem) item).onResult(adsResult);
                }
            }
        }
        loader.refresh();
    }

    @Override
    public void accept(PrivacyDialogBase dialog) {
        // Accepting this dialog dismisses it and then finishes the host activity.
        Activity activity = (Activity) target;
        int code = ExitAppDialog.DEFAULT_CODE2;
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void updateEditorView(Object model, EditorDisplayView.Callback callback) {
        DisplayLoader loader = (DisplayLoader) target;
        AdGroup model1 = (AdGroup) model;
        DisplayLoader.Holder holder = loader.holder;
        // Nothing happens while no holder is bound.
        if (holder != null) {
            EditorDisplayView view = (EditorDisplayView) holder;
            TemplateItem item;
            EditorActivity templateActivity;
            // A non-null model shows the template view and hides the empty and loading views. A
            // null model leaves visibility as it is and applies a null template.
            if (model1 != null) {
                view.binding.templateView.setVisibility(View.VISIBLE);
                view.binding.emptyView.setVisibility(View.INVISIBLE);
                view.binding.loadingView.setVisibility(View.INVISIBLE);

                view.binding.templateView.setModel(model1);
                item = model1.template;
                view.template = item;
                templateActivity = view.activity;
            } else {
                templateActivity = view.activity;
                item = null;
            }
            templateActivity.onApplyResult(item, callback);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        // The result map is not inspected. The controller is notified whether or not permissions
        // were granted.
        PermissionRequester.PermissionListener listener = (PermissionRequester.PermissionListener) target;
        Map map = (Map) result;
        ((AgreementDialogController) listener).notifyListener();
    }
}
