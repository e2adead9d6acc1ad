package countdown;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The progress timer of a face-swap compose (swapcore.ComposeTask.createProgressTimer): moves the
 * bar from where it stands to its end, the whole bar taking duration at speed 1, shows
 * message + progress + "%", and calls the callback at the end. DispatchRunnable's default branch
 * sets a new message and makes the timer again three times as fast, which a compose does once its
 * video is in.
 */
public final class Countdown extends BaseCountdown {
    public final long duration;
    public final int interval;
    public final ProgressBar bar;
    public final TextView text;
    public final Callback callback;
    public String message = "";

    public Countdown(long duration, int interval, ProgressBar bar, TextView text, Callback callback) {
        this.duration = duration;
        this.interval = interval;
        this.bar = bar;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public CountDownTimer createTimer(int speed) {
        final int from = bar.getProgress();
        final int rest = bar.getMax() - from;
        final long time = duration * rest / bar.getMax() / speed;
        return new CountDownTimer(time, interval) {
            @Override
            public void onTick(long left) {
                show(from + (int) (rest * (time - left) / time));
            }

            @Override
            public void onFinish() {
                show(bar.getMax());
                callback.onFinish();
            }
        };
    }

    void show(int progress) {
        bar.setProgress(progress);
        text.setText(message + progress + "%");
    }

    public interface Callback {
        void onFinish();
    }
}
