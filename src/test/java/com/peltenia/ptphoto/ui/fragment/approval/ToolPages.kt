package com.peltenia.ptphoto.ui.fragment.approval

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import com.xzy.tqgjz.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Hosts the tool pages in tests the way the app does, and drives the app's Rx timers (RxTimers) by hand. */
object ToolPages {
    /** The clock of RxTimers.delay (Observable.timer runs on the computation scheduler). */
    lateinit var timers: TestScheduler

    fun useTestTimers() {
        timers = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { timers }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    fun advance(millis: Long) {
        timers.advanceTimeBy(millis, TimeUnit.MILLISECONDS)
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity of the last [tab]. */
    lateinit var host: ActivityController<AppCompatActivity>

    /** A tab page: added to an activity as MainFragment's pager adds it. */
    fun <F : Fragment> tab(page: F): F {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        idle()
        return page
    }

    /**
     * The app's navigation graph (nav_main) in a NavHostFragment, with the tab page standing where MainFragment
     * stands (its pages are on the MainFragment destination when they navigate); the page is returned.
     */
    fun inNavGraph(page: Class<out Fragment>): NavHostFragment {
        // navigateAction ignores a second call within 500 ms of the last, also across tests
        Class.forName("me.hgj.jetpackmvvm.ext.NavigationExtKt").getDeclaredField("lastNavTime")
            .apply { isAccessible = true }.setLong(null, -1L)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.nav_main)
        (graph.findNode(R.id.MainFragment) as FragmentNavigator.Destination).setClassName(page.name)
        host.navController.graph = graph
        idle()
        return host
    }

    fun NavHostFragment.current(): Fragment = childFragmentManager.primaryNavigationFragment
        ?: childFragmentManager.fragments.last()
}
