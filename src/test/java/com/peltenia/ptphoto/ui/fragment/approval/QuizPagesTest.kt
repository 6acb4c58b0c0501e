package com.peltenia.ptphoto.ui.fragment.approval

import io.reactivex.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The two quiz tabs (tabs 9 and 13): how far they get. Their questions come from assets whose names are
 * hidden (""), so no question can be shown; the answer report's error path is in RequestHomeViewModelTest.
 */
@RunWith(RobolectricTestRunner::class)
class QuizPagesTest {

    @Before
    fun timers() = ToolPages.useTestTimers()

    @After
    fun reset() = RxJavaPlugins.reset()

    private fun Throwable.thrownIn(className: String, method: String) =
        stackTrace.any { it.className.endsWith(className) && it.methodName == method }

    @Test
    fun musicQuizTabStopsAtItsHiddenAnswerColour() {
        // initView gives both answer views a hidden background colour before the question list is read
        val stop = assertThrows(StringIndexOutOfBoundsException::class.java) { ToolPages.tab(HomeMusicFragment()) }
        assertTrue(stop.thrownIn("AnswerTextView", "setBackGroundColor"))
        assertTrue(stop.thrownIn("HomeMusicFragment", "initView"))
    }

    @Test
    fun textQuizTabFindsNoQuestionsUnderItsHiddenSheetName() {
        // ExcelAssetReader opens the asset "" (none), so the question list is empty and showQuestion's first
        // question (answerBeans[0]) is out of range
        val stop = assertThrows(IndexOutOfBoundsException::class.java) { ToolPages.tab(SeeMusicAnswerFragment()) }
        assertTrue(stop !is StringIndexOutOfBoundsException)
        assertTrue(stop.thrownIn("SeeMusicAnswerFragment", "showQuestion"))
    }
}
