// Shim for the obfuscated jxl Workbook member (JExcelApi 2.6, served) called in this package: d() = getNumberOfSheets().
package com.peltenia.ptphoto.utils

import jxl.Workbook

fun Workbook.d(): Int = numberOfSheets
