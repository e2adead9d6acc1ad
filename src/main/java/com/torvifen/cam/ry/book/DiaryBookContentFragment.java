/*
 * Shows and edits a single diary page, which is found by its index in the shared store's records.
 * The date, mood and text are read from that page's JSONObject. Each edit is written back into the
 * object through put, and the whole store is saved at once. The mood is picked from an emoji panel
 * whose three views are shown and hidden together. The add button asks the hosting editor activity
 * for a new page.
 */
package com.torvifen.cam.ry.book;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.jallero.cam.ry.R;
import com.torvifen.cam.ry.databinding.FragmentDiaryBookContentBinding;

import app.dialog.BaseFragment;
import sync.DiaryBookStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the diary book: its date, a mood picked from the emoji panel and its text, each
 * change saved at once.
 */
public class DiaryBookContentFragment extends BaseFragment<FragmentDiaryBookContentBinding> {

    /**
     * The index goes into the fragment arguments, so a fragment the system recreates still finds
     * its page.
     */
    public static DiaryBookContentFragment newInstance(int position) {
        DiaryBookContentFragment fragment = new DiaryBookContentFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(@NonNull FragmentDiaryBookContentBinding binding) {
        // This is the same object the store's list holds, so every put below changes the store's
        // page in place before it is saved.
        JSONObject page = DiaryBookStore.instance.records.get(requireArguments().getInt("position"));
        binding.date.setText(page.optString("date"));
        // optString gives the fallback "心情" when the page has no emoji key, which is also the
        // state after the mood is cleared.
        binding.emoji.setText(page.optString("emoji", "心情"));
        binding.input.rootView.message.setText(page.optString("message"));
        binding.input.rootView.message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change to the text, so each keystroke saves the whole store.
                put(page, "message", s.toString());
            }
        });

        binding.emoji.setOnClickListener(v -> showEmojiPanel(binding, View.VISIBLE));
        // A tap on the dimmed background closes the panel, just as the close button does.
        binding.emojiBgClick.setOnClickListener(v -> showEmojiPanel(binding, View.GONE));
        binding.emojiDialogClose.setOnClickListener(v -> showEmojiPanel(binding, View.GONE));
        binding.emojiDialogDel.setOnClickListener(v -> setEmoji(binding, page, null));
        binding.emojiDialogList.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.adapter_diary_book_emoji,
                R.id.title, getResources().getStringArray(R.array.diary_book_emoji)));
        binding.emojiDialogList.setOnItemClickListener((parent, view, position, id) ->
                setEmoji(binding, page, (String) parent.getItemAtPosition(position)));
        // The cast assumes the fragment is hosted by DiaryBookEditorActivity.
        binding.add.setOnClickListener(v -> ((DiaryBookEditorActivity) requireActivity()).addPage());
    }

    public static void showEmojiPanel(FragmentDiaryBookContentBinding binding, int visibility) {
        binding.emojiBgClick.setVisibility(visibility);
        binding.emojiSanJiao.setVisibility(visibility);
        binding.emojiDialog.setVisibility(visibility);
    }

    /** A null emoji clears the page's mood. */
    public static void setEmoji(FragmentDiaryBookContentBinding binding, JSONObject page, String emoji) {
        // With org.json, putting a null value removes the key. The optString below then falls back
        // to "心情".
        put(page, "emoji", emoji);
        binding.emoji.setText(page.optString("emoji", "心情"));
        showEmojiPanel(binding, View.GONE);
    }

    public static void put(JSONObject page, String key, String value) {
        try {
            page.put(key, value);
        } catch (JSONException e) {
            // Only a null key throws.
        }
        // The store is saved even when put threw, so the other pages' changes are still written.
        DiaryBookStore.instance.save();
    }
}
