// Stand-in for the countdowntimer library's obfuscated CountDownTimerSupport (not served), on android.os.CountDownTimer:
// a(millisInFuture, interval); m(listener) sets the listener, n() starts, i() stops (onCancel), o() resets to the full
// time.
package in.xiandan.countdowntimer;

import android.os.CountDownTimer;

public class a {
    private final long millisInFuture;
    private final long countDownInterval;
    private long millisUntilFinished;
    private CountDownTimer timer;
    private b listener;

    public a(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.millisUntilFinished = millisInFuture;
    }

    /** Sets the listener. */
    public void m(b listener) {
        this.listener = listener;
    }

    /** Starts counting down from the time left. */
    public void n() {
        if (timer != null) {
            return;
        }
        timer = new CountDownTimer(millisUntilFinished, countDownInterval) {
            @Override
            public void onTick(long millis) {
                millisUntilFinished = millis;
                if (listener != null) {
                    listener.a(millis);
                }
            }

            @Override
            public void onFinish() {
                millisUntilFinished = 0;
                timer = null;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        };
        timer.start();
    }

    /** Stops counting down and tells the listener. */
    public void i() {
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    /** Stops counting down without telling and sets the time left back to the full time. */
    public void o() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        millisUntilFinished = millisInFuture;
    }
}
