// Stand-in for a third-party start-up task (odd short package, no library of this name): a plain stand-in; there is
// nothing to start.
package thirdparty.startup.task;

import android.app.Application;

public final class StartupTask {

    private StartupTask() {
    }

    public static void run(Application application) {
    }
}
