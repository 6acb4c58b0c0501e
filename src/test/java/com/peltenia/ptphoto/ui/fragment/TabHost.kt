package com.peltenia.ptphoto.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.peltenia.ptphoto.app.util.ClickThrottle
import com.xzy.tqgjz.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A tab page as MainActivity holds it: the page in an activity whose NavHostFragment (primary navigation fragment)
 * runs the app's graph nav_main, so the page's nav() reaches that graph. MainFragment (the graph's start) is the
 * lead's; a blank home destination stands in for it as the start.
 */
class TabHost(val activity: AppCompatActivity, val nav: NavController, val page: Fragment) {

    /** The fragment the graph shows now (after a navigation action). */
    val shown: Fragment?
        get() = (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    companion object {
        fun <F : Fragment> open(page: F): TabHost {
            resetThrottles()
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val tabBox = FrameLayout(activity).apply { id = View.generateViewId() }
            val navBox = FrameLayout(activity).apply { id = View.generateViewId() }
            activity.setContentView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(tabBox)
                addView(navBox)
            })
            val host = NavHostFragment()
            activity.supportFragmentManager.beginTransaction().add(navBox.id, host)
                .setPrimaryNavigationFragment(host).commitNow()
            val nav = host.navController
            val graph = nav.navInflater.inflate(R.navigation.nav_main)
            val home = FragmentNavigator.Destination(nav.navigatorProvider.getNavigator(FragmentNavigator::class.java))
            home.id = View.generateViewId()
            home.setClassName(Fragment::class.java.name)
            graph.addDestination(home)
            graph.setStartDestination(home.id)
            nav.graph = graph
            activity.supportFragmentManager.beginTransaction().add(tabBox.id, page).commitNow()
            settle()
            return TabHost(activity, nav, page)
        }

        /** Runs the main looper one second on: the pages' lazy load (300 ms), posted results, binding frames. */
        fun settle() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }

        /**
         * The double-tap guards (ClickThrottle, the stand-in's navigateAction) keep the last tap's time in a static;
         * Robolectric restarts the clock for every test, so a time left from the test before would look like a tap
         * "just now".
         */
        fun resetThrottles() {
            ClickThrottle::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(ClickThrottle, 0L)
            Class.forName("me.hgj.jetpackmvvm.ext.NavigationExtKt").getDeclaredField("lastNavTime")
                .apply { isAccessible = true }.setLong(null, -1L)
        }
    }
}

/**
 * Runs [block], which ends the app (AppUtils.exitApp: finish every activity, then System.exit(0)); the exit is
 * stopped and reported as an [ExitCalled], so the test can look at what the app did before leaving.
 */
@Suppress("DEPRECATION", "removal")
fun catchingExit(block: () -> Unit): Boolean {
    val before = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        override fun checkPermission(perm: java.security.Permission?) {}
        override fun checkPermission(perm: java.security.Permission?, context: Any?) {}
        override fun checkExit(status: Int) = throw ExitCalled()
    })
    try {
        block()
        return false
    } catch (e: ExitCalled) {
        return true
    } finally {
        System.setSecurityManager(before)
    }
}

class ExitCalled : SecurityException()
