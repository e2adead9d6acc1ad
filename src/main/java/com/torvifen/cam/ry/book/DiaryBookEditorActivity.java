/*
 * Edits the diary book: a pager shows each page stored in the shared store as its own fragment,
 * and an indicator follows the selected page. Its first page comes from the intent's "position".
 * The download and share buttons take a snapshot of the page shown and pass it to a callback.
 * ShareHelper saves a bitmap to the gallery or writes it to a cache file for another app. addPage,
 * which the page fragments call, grows the store and moves the pager to the new page.
 */
package com.torvifen.cam.ry.book;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.ActivityDiaryBookEditorBinding;

import app.dialog.BaseActivity;
import app.dialog.ForwardingCallback;
import app.ui.helpers.IndicatorSetCurrentRunnable;
import lifecycle.AppContext;
import sync.DiaryBookStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONObject;

/**
 * The diary book opened from settings at page "position": pages turn in the pager, a dot per
 * page, and the page shown can be saved to the gallery or shared as a picture.
 */
public class DiaryBookEditorActivity extends BaseActivity<ActivityDiaryBookEditorBinding> {
    public final ShareHelper shareHelper = new ShareHelper();

    @Override
    public final void onBindView(ViewBinding binding) {
        ActivityDiaryBookEditorBinding book = (ActivityDiaryBookEditorBinding) binding;
        book.back.setOnClickListener(v -> finish());
        // Each position gets a new fragment that loads its page by index. With this behaviour only
        // the page on screen is resumed.
        book.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return DiaryBookContentFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                // The count is read from the store on each call, so added pages count as soon as
                // the adapter is notified.
                return DiaryBookStore.instance.records.size();
            }
        });
        book.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The indicator change is posted to run later, not applied inside the page-change
                // callback.
                AppContext.post(new IndicatorSetCurrentRunnable(book.diaryBookIndicator, position));
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        // Jumps without animation. The indicator is set for this page on the next line, so it
        // shows the right dot from the start.
        book.viewPager.setCurrentItem(position, false);
        AppContext.post(new IndicatorSetCurrentRunnable(book.diaryBookIndicator, position));

        // Download snapshots the shown page and hands the bitmap to saveBitmap.
        book.download.setOnClickListener(v -> book.sharedLayout.snapshot(currentPage(), shareHelper::saveBitmap));
        book.shared.setOnClickListener(v -> book.sharedLayout.snapshot(currentPage(), new ForwardingCallback(this)));
    }

    public final JSONObject currentPage() {
        // The pager's current index is used directly as an index into the store's records.
        return DiaryBookStore.instance.records.get(binding.viewPager.getCurrentItem());
    }

    /** Adds a blank page at the end of the book and turns to it. */
    public final void addPage() {
        ActivityDiaryBookEditorBinding book = binding;
        DiaryBookStore manager = DiaryBookStore.instance;
        manager.records.add(DiaryBookStore.newPage());
        manager.save();
        // This must come before setCurrentItem: ViewPager rejects an adapter whose count changed
        // without a notify. For example, with 3 pages the new page has index 3, the size is 4 and
        // the pager moves to 4 - 1 = 3.
        book.viewPager.getAdapter().notifyDataSetChanged();
        book.viewPager.setCurrentItem(manager.records.size() - 1);
    }

    /** Keeps a page's picture in the gallery, or hands it to another app. */
    public final class ShareHelper {
        public void saveBitmap(Bitmap bitmap) {
            // insertImage returns null when the insert fails, and that picks the failure toast.
            boolean saved = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "diary_book", null) != null;
            Toast.makeText(DiaryBookEditorActivity.this, saved ? R.string.save_success : R.string.save_failed,
                    Toast.LENGTH_SHORT).show();
        }

        public void shareBitmap(Bitmap bitmap) {
            // The file name is fixed, so each share overwrites the previous picture in the cache
            // directory.
            File file = new File(getCacheDir(), "diary_book.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                Toast.makeText(DiaryBookEditorActivity.this, R.string.save_failed, Toast.LENGTH_SHORT).show();
                return;
            }
            // This wraps the cache file in a content URI under the given authority. The
            // read-permission flag below lets the chosen app open it.
            Uri uri = FileProvider.getUriForFile(DiaryBookEditorActivity.this, "com.jallero.cam.ry.fileProvider", file);
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_SEND).setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), null));
        }
    }
}
