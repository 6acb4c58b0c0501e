/*
 * Places each of the six desk-widget providers in Robolectric's widget host, builds its views from
 * a config parsed with Gson, and checks which texts the placed widget shows. The built views go to
 * the widget by its id. The main looper is then drained so the update is applied before the view
 * is read. The texts are collected by walking the widget's view tree.
 */
package com.systanti.fraud.widget

import android.appwidget.AppWidgetManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.peltenia.ptphoto.commonfunction.desktopWidget.DeskWidgetBuilder
import com.peltenia.ptphoto.commonfunction.desktopWidget.bean.DeskWidgetConfigBean
import com.xzy.tqgjz.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeskWidgetProviderTest {

    /**
     * Collects the text of every TextView depth first, descending into each ViewGroup. Any other
     * view adds nothing, so image views count for nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun eachWidgetStyleIsBuiltFromItsConfigAndUpdatedThroughItsProvider() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        val manager = shadowOf(widgets)
        // Providers and layouts are paired by index: provider i is placed with layout i and
        // checked as style i + 1.
        val providers = listOf(
            DeskWidgetOneProvider::class.java, DeskWidgetTwoProvider::class.java, DeskWidgetThreeProvider::class.java,
            DeskWidgetFourProvider::class.java, DeskWidgetFiveProvider::class.java, DeskWidgetSixProvider::class.java
        )
        val layouts = listOf(
            R.layout.custom_desk_widget_layout_type_one, R.layout.custom_desk_widget_layout_type_two,
            R.layout.custom_desk_widget_layout_type_three, R.layout.custom_desk_widget_layout_type_four,
            R.layout.custom_desk_widget_layout_type_five, R.layout.custom_desk_widget_layout_type_six
        )
        providers.forEachIndexed { i, provider ->
            val style = i + 1
            // placing the widget calls its provider's onUpdate, which asks the server for the config (unreachable)
            val widgetId = manager.createWidget(provider, layouts[i])
            // One relation entry with entranceStyle 3 whose first text is "Style N". The other
            // texts are blank, so the check below rests only on textContent1.
            val config = Gson().fromJson(
                """{"id":$style,"notificationBarStyle":$style,"desktopPendantConfigRelationVOList":[
                   {"id":1,"entranceStyle":3,"textContent1":"Style $style","xDefinitionNumBer1":"","keyWord1":"",
                    "textContent2":"","textContent3":""}]}""",
                DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean::class.java
            )
            // DeskWidgetUpdater hands the views to AppWidgetManager by provider name, which Robolectric's widget
            // host doesn't take; the same views go to the placed widget by its id
            DeskWidgetBuilder.buildViewsByStyle(config) { views -> widgets.updateAppWidget(widgetId, views) }
            // Drains the main looper so any update queued there is applied before the widget's
            // view is read.
            shadowOf(Looper.getMainLooper()).idle()

            // getViewFor gives the view the host shows for this id, as the last update left it.
            val shown = texts(manager.getViewFor(widgetId))
            // Uses contains rather than equality because the layout may hold other TextViews. On
            // failure, the message lists what was shown.
            assertTrue("style $style shows $shown", shown.contains("Style $style"))
        }
    }

    @Test
    fun styleFiveShowsItsSecondTextWhenTheConfigGivesItNoColour() {
        val app = RuntimeEnvironment.getApplication()
        val widgets = AppWidgetManager.getInstance(app)
        // Only style five is placed here, with its own layout.
        val widgetId = shadowOf(widgets).createWidget(DeskWidgetFiveProvider::class.java, R.layout.custom_desk_widget_layout_type_five)
        // The entry sets a second text but gives no entranceStyle and no colour field, which is
        // the case this test covers.
        val config = Gson().fromJson(
            """{"id":5,"notificationBarStyle":5,"desktopPendantConfigRelationVOList":[
               {"id":1,"textContent1":"First","xDefinitionNumBer1":"","keyWord1":"","textContent2":"Second","xDefinitionNumBer2":"","keyWord2":""}]}""",
            DeskWidgetConfigBean.OrdinaryNoticeConfigVOBean::class.java
        )

        DeskWidgetBuilder.buildViewsByStyle(config) { views -> widgets.updateAppWidget(widgetId, views) }
        shadowOf(Looper.getMainLooper()).idle()

        val shown = texts(shadowOf(widgets).getViewFor(widgetId))
        // Both texts must appear. If the second text were dropped for lacking a colour, "Second"
        // would be missing and the check would fail.
        assertTrue("shows $shown", shown.containsAll(listOf("First", "Second")))
    }
}
