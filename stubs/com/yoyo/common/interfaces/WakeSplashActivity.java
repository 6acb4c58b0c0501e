// Stand-in for the ad SDK's marker (not served): an activity over which a return to the foreground shows the splash.
package com.yoyo.common.interfaces;

public interface WakeSplashActivity {
}
