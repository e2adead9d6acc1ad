package com.torvifen.cam.ry.home;

import android.content.Context;
import android.content.Intent;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.torvifen.cam.ry.databinding.ActivityHomeDetailBinding;

import app.ads.AdUtils;
import app.dialog.BaseActivity;
import app.home.EditorLauncher;
import editor.EditorItemModel;
import items.SelectedTemplate;

/**
 * A template's page: its picture and title; a photo from the album or the camera goes on to the
 * editor, through the VIP gate for a locked template.
 */
public class HomeDetailActivity extends BaseActivity<ActivityHomeDetailBinding> {

    public EditorLauncher launcher;

    /**
     * Hands the template on through AdUtils.selectedTemplate, where the editor also finds it.
     */
    public static void start(Context context, EditorItemModel item) {
        SelectedTemplate ad = new SelectedTemplate();
        ad.item = item;
        AdUtils.selectedTemplate = ad;
        context.startActivity(new Intent(context, HomeDetailActivity.class));
    }

    @Override
    public void onBindView(ViewBinding viewBinding) {
        ActivityHomeDetailBinding b = (ActivityHomeDetailBinding) viewBinding;
        launcher = new EditorLauncher(this, 5);
        EditorItemModel item = AdUtils.selectedTemplate.item;
        b.title.setText(item.title);
        Glide.with(this).load(item.detail).into(b.image);
        b.back.setOnClickListener(v -> finish());
        b.album.setOnClickListener(v -> launcher.picker.launchPicker(true));
        b.camera.setOnClickListener(v -> launcher.picker.openCamera());
    }

    /**
     * Back from the purchase page as VIP: the picked photo goes on to the editor.
     */
    @Override
    protected void onResume() {
        super.onResume();
        launcher.proceedToEditor();
    }
}
