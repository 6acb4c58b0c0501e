// Stand-in for the ad SDK's marker (not served): an activity the activity tracker leaves out.
package com.yoyo.common.interfaces;

public interface NoDisplayActivity {
}
