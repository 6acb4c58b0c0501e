/*
 * Reads the first sheet of an Excel workbook from the app's assets with the jxl library and turns
 * each data row into a bean. One method handles three-column question and answer rows, the other
 * four-column rows. Both skip the header row and read cells by fixed column index. On any
 * exception both log it and return the list as filled so far, which may be empty.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.DailyLanguageBean
import com.peltenia.ptphoto.data.model.bean.SeeMusicAnswerBean
import java.io.InputStream
import jxl.Workbook

object ExcelAssetReader {
    init {
        // 解码结果未使用
        StringDecoder.decode("", "")
    }

    fun readSeeMusicAnswers(context: Context, fileName: String?): ArrayList<SeeMusicAnswerBean> {
        val answers = ArrayList<SeeMusicAnswerBean>()
        try {
            // A null fileName throws here, and the catch turns that into a log entry and an empty
            // result.
            val inputStream: InputStream = context.assets.open(fileName!!)
            val workbook = Workbook.getWorkbook(inputStream)
            workbook.numberOfSheets
            // Only the first sheet is read. Any other sheets in the workbook are ignored.
            val sheet = workbook.getSheet(0)

            // 从第二行开始读取（跳过表头）
            for (i in 1 until sheet.rows) {
                val answer = SeeMusicAnswerBean()
                // Column 0 holds the question text, and columns 1 and 2 hold the two answers. All
                // are read as the cell's text contents.
                answer.questionContent = sheet.getCell(0, i).contents
                answer.answer_one = sheet.getCell(1, i).contents
                answer.answer_two = sheet.getCell(2, i).contents
                answers.add(answer)
            }
            workbook.close()
        } catch (e: Exception) {
            LogUtils.e(StringDecoder.decode("", ""), e.toString())
        }
        // If reading fails partway, the rows added before the failure are still returned instead
        // of an exception being thrown.
        return answers
    }

    fun readDailyLanguages(context: Context, fileName: String?): ArrayList<DailyLanguageBean> {
        val languages = ArrayList<DailyLanguageBean>()
        try {
            val inputStream: InputStream = context.assets.open(fileName!!)
            val workbook = Workbook.getWorkbook(inputStream)
            workbook.numberOfSheets
            val sheet = workbook.getSheet(0)

            // 从第二行开始读取（跳过表头）
            for (i in 1 until sheet.rows) {
                val language = DailyLanguageBean()
                // Columns 0 to 3 map in order to id, title, type and content, all stored as text.
                language.id = sheet.getCell(0, i).contents
                language.title = sheet.getCell(1, i).contents
                language.type = sheet.getCell(2, i).contents
                language.content = sheet.getCell(3, i).contents
                languages.add(language)
            }
            workbook.close()
        } catch (e: Exception) {
            LogUtils.e(StringDecoder.decode("", ""), e.toString())
        }
        // As with the answers reader, any failure returns the partially filled list.
        return languages
    }
}
