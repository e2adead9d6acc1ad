package com.torvifen.cam.ry.home;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.torvifen.cam.ry.databinding.ActivityHomeGuideBinding;

import app.dialog.BaseActivity;
import app.home.HomeDataSource;
import editor.EditorItemModel;
import home.ui.HomeGuideTask;
import lifecycle.AppContext;

/**
 * The feature guide: the user picks old, cartoon or hair, sees its before/after, and tries it on a
 * photo (HomeGuideTask: purchase first for a non-VIP, then the editor on that feature).
 */
public class HomeGuideActivity extends BaseActivity<ActivityHomeGuideBinding> {

    /**
     * The picked option: binding.old, cartoon or hair.
     */
    public View selectedItem;
    public HomeGuideTask task;

    @Override
    public void onBindView(ViewBinding viewBinding) {
        ActivityHomeGuideBinding b = (ActivityHomeGuideBinding) viewBinding;
        task = new HomeGuideTask(this, this, b);
        for (View option : new View[]{b.old, b.cartoon, b.hair}) {
            option.setOnClickListener(this::select);
        }
        select(b.old);
        b.tryButton.setOnClickListener(v -> task.picker.launchPicker(true));
    }

    public void select(View option) {
        ActivityHomeGuideBinding b = binding;
        selectedItem = option;
        HomeDataSource data = HomeDataSource.instance;
        EditorItemModel entry = option == b.old ? data.oldEntry : option == b.cartoon ? data.cartoonEntry : data.hairEntry;
        for (View each : new View[]{b.old, b.cartoon, b.hair}) {
            each.setAlpha(each == option ? 1f : 0.5f);
        }
        if (entry != null) {
            b.content.setImages(entry.detail, entry.banner);
        }
    }

    /**
     * Leaves the guide for the home page; with closeGuide the home page's guide dialog goes too.
     */
    public void goMainPage(boolean closeGuide) {
        HomeActivity home = (HomeActivity) AppContext.getActivity(HomeActivity.class);
        if (closeGuide && home != null && home.controller.guideDialog != null) {
            home.controller.guideDialog.dismiss();
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        task.proceedToEditor();
    }
}
