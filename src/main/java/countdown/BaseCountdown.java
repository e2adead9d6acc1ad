package countdown;

import android.os.CountDownTimer;

/**
 * A timer that can be made again from where it stands, e.g. faster (see Countdown).
 */
public abstract class BaseCountdown {
    public CountDownTimer timer;

    public abstract CountDownTimer createTimer(int speed);

    public BaseCountdown start() {
        timer = createTimer(1);
        timer.start();
        return this;
    }
}
