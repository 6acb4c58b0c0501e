/*
 * Moves picture and video files between public folders and a subfolder of the app's internal files
 * directory. The leading-dot state of the file name is checked against the requested direction to
 * decide whether any work is needed. hideOrUnhideFilesAsync renames the file, then moves it:
 * hiding sends it to a folder under context.filesDir chosen by fileType, and unhiding sends it
 * back to the folder passed in filePaths. After a successful move, both the old and the new path
 * are handed to the media scanner. addFiles and restoreFiles run one such call per path
 * concurrently on the IO dispatcher, wait for all of them, and deliver the list of
 * SelectPictureBean results to a FileMoveCallback on the main thread.
 */
package com.peltenia.ptphoto.utils

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import com.blankj.utilcode.util.LogUtils
import com.peltenia.ptphoto.StringDecoder
import com.peltenia.ptphoto.data.model.bean.SelectPictureBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 描述: 图片视频隐私设置工具类，将文件隐藏或显示操作
 */
object FilePrivacyUtils {
    /**
     * Used only by moveToDirInternal, so concurrent hides from addFiles take turns checking and
     * creating the destination folder and moving into it.
     */
    private val lock = Any()
    /**
     * Readable anywhere but assigned only here; it is prefixed to the tag of most log calls below.
     */
    var logTag: String = StringDecoder.decode("", "")
        private set

    //单文件隐藏或取消隐藏操作
    suspend fun hideOrUnhideFilesAsync(
        fileType:Int,
        context: Context,
        filePath: String,
        filePaths: String,
        hide: Boolean
    ) = withContext(Dispatchers.IO) {
        //原状态：isHide=true 操作：hide= false;isHide=true 操作： hide= true;isHide=false  操作：hide=true;isHide=false 操作：hide=false
        val file = File(filePath)
        val parentDir = file.parent

        // File.parent is null for a path with no directory part, such as "a.jpg"; the caller then
        // gets an empty bean rather than null.
        if (parentDir == null) {
            return@withContext SelectPictureBean()
        }
        val fileName = file.name
        LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", "") + fileName)

        // For example, hiding ".a.jpg" does no file work and returns the input path unchanged.
        if (hide && fileName.startsWith('.')) {
            //若该文件已经是隐藏的，直接返回
            return@withContext SelectPictureBean(filePaths = filePath)
        }
        // For example, unhiding "a.jpg" returns its path untouched.
        if (!hide && !fileName.startsWith('.')) {
            //取消隐藏时文件名不以"."开头，说明该文件未隐藏，直接返回原路径
            return@withContext SelectPictureBean(filePaths = filePath)
        }

        //不属于上面两种情况则继续操作
        val newFileName = if (hide) {
            "" + fileName.trimStart('.')
        } else {
            // Drops exactly one leading dot, so unhiding ".a.jpg" gives "a.jpg".
            fileName.substring(1)
        }

        val newFilePath = parentDir + "" + newFileName
        val newFile = File(newFilePath)

        LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", "") + newFilePath)
        // A missing source file, or a failed rename below, yields an empty bean, so a batch result
        // still has one entry per input path.
        if (file.exists()) {
            if (file.renameTo(newFile)) {
                if (!hide) {
                    //取消隐藏，移回原路径所在文件夹
                    LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", "")
                    )
                    // movedPath is null when the target folder cannot be created, is not a
                    // directory, or the move fails; the bean then carries null and no scan is
                    // started.
                    val movedPath = moveToPathInternal(context,newFile,filePaths)
                    movedPath?.let {
                        scanMediaFile(context, it)
                        scanMediaFile(context, newFilePath)
                    }
                    //返回 取消隐藏 之后的文件路径和原文件路径
                    return@withContext SelectPictureBean(movedPath, filePaths)
                } else {
                    //隐藏，移动到应用内部私有文件夹
                    val destinationPath =  if (fileType == 1) {
                        // fileType 1 selects this folder name, and every other value selects the
                        // one in the else branch.
                        StringDecoder.decode("", "")
                    }else{
                        StringDecoder.decode("", "")
                    }
                    // The folder name is resolved under context.filesDir inside moveToDirInternal.
                    val movedPath = moveToDirInternal(context, newFile, destinationPath)
                    movedPath?.let {
                        scanMediaFile(context, it)
                        scanMediaFile(context, filePath)
                    }
                    LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", "") + movedPath + StringDecoder.decode("", "") + filePath)

                    // The bean pairs the internal path with the public path the file came from,
                    // which is what restoreFiles later needs as oldPaths.
                    return@withContext SelectPictureBean(movedPath, filePath)
                }
            }else {
                LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                return@withContext SelectPictureBean()
            }
        } else {
            LogUtils.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            return@withContext SelectPictureBean()
        }
        SelectPictureBean(filePath, filePath)
    }

    /**
     * Moves file into the directory filePaths, keeping its name, and returns the new absolute path
     * or null. The directory is created first if it is missing.
     */
    private fun moveToPathInternal(context: Context, file: File, filePaths: String): String? {
        val destDir = File(filePaths)
        if (!destDir.exists()){
            if (!destDir.mkdirs()){
                return null // 目录创建失败
            }
        }else if (!destDir.isDirectory){
            return null // 目标不是目录
        }
        val newFile = File(destDir, file.name)
        // If rename fails, the fallback below copies the file and then deletes the source. If the
        // delete fails after the copy, the copy stays at the destination and null is still
        // returned.
        if (file.renameTo(newFile)) {
            return newFile.absolutePath
        }else {
            try {
                // overwrite = true replaces any file of the same name already in the destination.
                file.copyTo(newFile, overwrite = true)
                if (file.delete()) {
                    return newFile.absolutePath
                }
            }catch (e: Exception) {
                return null
            }
            return null
        }
    }

    /**
     * Same move logic as moveToPathInternal, but the destination is destDirName under
     * context.filesDir and the whole body runs under lock.
     */
    private fun moveToDirInternal(context: Context, file: File, destDirName: String): String? {
        synchronized(lock) {
            // 获取应用内部文件目录
            val internalFilesDir = context.filesDir
            val destDir = File(internalFilesDir, destDirName)
            LogUtils.e("$logTag${StringDecoder.decode("", "")}", StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)

            if (!destDir.exists()) {
                LogUtils.e("$logTag${StringDecoder.decode("", "")}", StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)
                val mkdirs = destDir.mkdirs()
                if (!mkdirs) {
                    // 目录创建失败
                    LogUtils.e(
                        logTag + StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + file.absolutePath,
                        StringDecoder.decode("", "") + destDir.absolutePath
                    )
                    return null
                }
            } else {
                if (!destDir.isDirectory) {
                    LogUtils.e(
                        logTag + StringDecoder.decode("", ""),
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + file.absolutePath,
                        StringDecoder.decode("", "") + destDir.absolutePath
                    )
                    // 目标不是目录
                    return null
                }
            }
            // The file keeps its name, so "x.jpg" ends up as filesDir/destDirName/x.jpg.
            val newFile = File(destDir, file.name)
            LogUtils.e("$logTag${StringDecoder.decode("", "")}", StringDecoder.decode("", "") + newFile.absolutePath, StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)
            if (file.renameTo(newFile)) {
                LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)
                // 重命名成功返回新的文件路径
                return newFile.absolutePath
            } else {
                // 使用复制和删除来实现移动操作
                try {
                    LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)
                    // Copying replaces an existing file of the same name; any exception from the
                    // copy is logged and leads to the null return.
                    file.copyTo(newFile, overwrite = true)
                    if (file.delete()) {
                        LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)
                        // 返回新的文件路径
                        return newFile.absolutePath
                    } else {
                        LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "") + file.absolutePath, StringDecoder.decode("", "") + destDir.absolutePath)
                        // 删除失败
                    }
                } catch (e: Exception) {
                    LogUtils.e(logTag + StringDecoder.decode("", "") + e.message)
                    // 文件处理失败
                }
            }



            // Reached only when the copy-and-delete fallback did not finish.
            return null
        }
    }


    private fun scanMediaFile(context: Context, filePath: String) {
        // Passing null MIME types lets the scanner work out each file's type from the file itself.
        MediaScannerConnection.scanFile(context, arrayOf(filePath), null) { path, uri ->
            onMediaScanned(path, uri)
        }
    }

    /**
     * Receives the scanner's completion callback; it only logs the path, and uri is not used.
     */
    private fun onMediaScanned(path: String?, uri: Uri?) {
        // 该方法将在媒体扫描结束后被调用，可以进行一些额外的处理，如果需要
        LogUtils.e(logTag + StringDecoder.decode("", ""), StringDecoder.decode("", "") + path)
    }


    // 多文件移动到内部私有文件,带回显
    suspend fun addFiles(
        fileType: Int,
        context:Context,
        filePaths: List<String>,
        callback: FileMoveCallback
    ) {
        filePaths.forEach {
            LogUtils.e(logTag + StringDecoder.decode("", ""), "" + it)
        }
        // Each path gets its own async on IO, and awaitAll returns results in input order. If any
        // call throws, awaitAll throws and the callback is never reached.
        val updatedPaths = withContext(Dispatchers.IO) {
            val results = filePaths.mapIndexed { _, sourceFile ->
                async {
                    // The hide branch reads only filePath, so an empty filePaths argument is
                    // passed.
                    hideOrUnhideFilesAsync(fileType, context,sourceFile, "", true)
                }
            }.awaitAll()
            results.filterNotNull()
        }
        updatedPaths.forEach { item ->
            LogUtils.e(logTag + StringDecoder.decode("", "") + updatedPaths.size, item.absolutePath + StringDecoder.decode("", "") + item.filePaths)
        }
        // The callback runs on the main thread once, with the whole batch, after every move has
        // finished.
        withContext(Dispatchers.Main){
            callback.onAdded(updatedPaths)
        }
    }

    /**
     * addFiles reports through onAdded and restoreFiles through onRestored, each with one bean per
     * input path.
     */
    interface FileMoveCallback {
        fun onAdded(filePaths: List<SelectPictureBean>)
        fun onRestored(filePaths: List<SelectPictureBean>)
    }

    // 多文件从内部私有文件移动到公共文件夹,带回显
    suspend fun restoreFiles(
        fileType: Int,
        context:Context,
        filePaths: List<String>,
        oldPaths: List<String>,
        callback: FileMoveCallback
    ) {
        val updatedPaths = withContext(Dispatchers.IO) {
            // Pairs each internal path with the public folder at the same index. oldPaths must be
            // at least as long as filePaths, or the lookup throws inside async and awaitAll
            // rethrows it.
            val results = filePaths.mapIndexed { index,it ->
                async {
                    hideOrUnhideFilesAsync(fileType, context,it, oldPaths[index], false)
                }
            }.awaitAll()
            results.filterNotNull()
        }
        updatedPaths.forEach { item ->
            LogUtils.e(logTag + StringDecoder.decode("", "") + updatedPaths.size, item.absolutePath + StringDecoder.decode("", "") + item.filePaths)
        }
        withContext(Dispatchers.Main){
            callback.onRestored(updatedPaths)
        }
    }

}
