// Stand-in for the countdowntimer library's obfuscated listener (not served): a(millisUntilFinished) on each tick,
// onFinish at the end, onCancel when stopped.
package in.xiandan.countdowntimer;

public interface b {
    void a(long millisUntilFinished);

    void onFinish();

    void onCancel();
}
