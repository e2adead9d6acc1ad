/*
 * Shows the video face-swap list: bindView installs a VideoSwapAdapter and registers with
 * HomeDataSource.instance, onResult swaps in its videoSwapItems when data arrives, and onDestroy
 * unregisters so no later callback reaches this fragment.
 */
package home;

import androidx.annotation.NonNull;

import app.dialog.BaseFragment;
import app.home.HomeDataSource;
import app.home.VideoSwapAdapter;

import com.torvifen.cam.ry.databinding.FragmentHomeVideoFaceSwapBinding;

import java.util.Objects;

public class VideoFaceSwapFragment extends BaseFragment<FragmentHomeVideoFaceSwapBinding>
        implements HomeDataSource.HomeDataListener {
    @Override
    public void bindView(@NonNull FragmentHomeVideoFaceSwapBinding binding) {
        binding.recycle.setAdapter(new VideoSwapAdapter());
        HomeDataSource.instance.addListener(this);
    }

    @Override
    public void onResult(boolean hasData) {
        // Both checks must pass; a null binding or hasData false leaves the adapter untouched.
        if (binding != null) {
            if (hasData) {
                VideoSwapAdapter adapter = (VideoSwapAdapter) binding.recycle.getAdapter();
                Objects.requireNonNull(adapter);
                adapter.items = HomeDataSource.instance.videoSwapItems;
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeDataSource.instance.listeners.remove(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes ads with false, unlike the home fragment's true.
        HomeDataSource.instance.resumeAds(false);
    }
}
