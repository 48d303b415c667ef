/*
 * Formats log text with a timestamp and a caller frame, then passes it to FS, appends it to a
 * size-capped file and hands it to an optional listener, all filtered by the static build mode and
 * level. Before init, mode and level default to DEBUG, but file output stays off. init's own
 * defaults, PRODUCTION and NO_LOGS, silence d, e and i. init and the file writes share the
 * companion lock.
 */
package com.sydenex.android.loggingsdk.util

import android.content.Context
import android.util.Log
import com.fullstory.FS
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class LogUtil private constructor() {

    enum class BuildMode {
        DEBUG,
        PRODUCTION
    }

    enum class LogType {
        DEBUG,
        INFO,
        ERROR,
        NO_LOGS
    }

    interface LogTrackingListener {
        fun onLogMessage(log: String)
    }

    companion object {
        var logType: LogType = LogType.DEBUG
            private set
        var buildMode: BuildMode = BuildMode.DEBUG
            private set

         private var directory: String? = null
         private var isFileLoggingEnabled = false
        private var currentFile: File? = null
        /**
         * Builds the timestamp in new file names. It is only reached from init and from
         * writeFileLog, which both hold the companion lock, so two threads never format with it at
         * once.
         */
        private val sdf = SimpleDateFormat("ddMMMyy_HH:mm:ss.SSS", Locale.US)
        private const val DEPTH = 5
        private var TAG = "DefaultCocaColaApp"
        private var logTrackingListener: LogTrackingListener? = null
        /**
         * Counted in kilobytes: checkFileSize divides the byte length by 1024, so the cap is
         * 8,388,608 bytes.
         */
        private const val MAX_FILE_SIZE_ALLOWED = 8192 // (1024 * 8)

        @JvmStatic
        fun d(log: Any?) {
            // Only DEBUG build mode with DEBUG level emits here; e accepts every level except
            // NO_LOGS, and i accepts DEBUG and INFO.
            if (buildMode == BuildMode.DEBUG && logType == LogType.DEBUG) {
                val date = Date()
                var message =
                    date.toString() + " " + getLogPreface() + " " + log
                FS.log_d(TAG, message)
                writeFileLog(message)
                notifyMessageLogged(message)
            }
        }

        @JvmStatic
        fun e(log: Any?) {
            if (buildMode == BuildMode.DEBUG &&
                (logType == LogType.DEBUG || logType == LogType.INFO || logType == LogType.ERROR)
            ) {
                val date = Date()
                var message = ""
                // A Throwable becomes its toString plus its stack trace via getStackTrace; any
                // other value is concatenated as text, so null prints as null.
                message = if (log is Throwable) {
                    getStackTrace(date.toString() + " " + getLogPreface(), log)
                } else {
                    (date.toString() + " " + getLogPreface()) + " " + log
                }
                FS.log_e(TAG, message)
                writeFileLog(message)
                notifyMessageLogged(message)
            }
        }

        @JvmStatic
        fun i(log: Any?) {
            if (buildMode == BuildMode.DEBUG &&
                (logType == LogType.DEBUG || logType == LogType.INFO)
            ) {
                val date = Date()
                val message =
                    date.toString() + " " + getLogPreface() + " " + log
                FS.log_i(TAG, message)
                writeFileLog(message)
                notifyMessageLogged(message)
            }
        }

        private fun notifyMessageLogged(logMessage: String) {
            if (logTrackingListener != null) {
                logTrackingListener!!.onLogMessage(logMessage)
            }
        }

        private fun checkFileSize() {

            if (currentFile != null && currentFile!!.exists()) {
                val length = currentFile!!.length()
                // Integer division truncates, so a file of 8,388,607 bytes gives 8191 and is kept,
                // while 8,388,608 bytes gives 8192 and starts a new timestamped file.
                if (length / 1024 >= MAX_FILE_SIZE_ALLOWED) {
                    initializeFile(createNewFileName())
                }
            }
        }

        /**
         * Tag, mode and level are always replaced, and TAG is set first because the folder name is
         * built from it. A null Context skips file setup, and a null listener keeps the previous
         * one.
         */
        @Synchronized
        @JvmStatic
        fun init(
            tag: String,
            context: Context?,
            logTrackingListener: LogTrackingListener?,
            pBuildMode: BuildMode = BuildMode.PRODUCTION,
            pLogType: LogType = LogType.NO_LOGS
        ) {
            TAG = tag
            buildMode = pBuildMode
            logType = pLogType
            if (context != null) {
                setupLoggingDirectoryAndFileName(context)
                initializeFileLogging()
            }
            if (logTrackingListener != null) {
                this.logTrackingListener = logTrackingListener
            }
        }

        private fun setupLoggingDirectoryAndFileName(context: Context) {
            val pApplicationContext = context.applicationContext
            // Without an external cache directory, directory keeps its old value, which is null
            // before any successful setup, so initializeFileLogging returns early.
            if (pApplicationContext != null && pApplicationContext.externalCacheDir != null) {
                val cacheDir = pApplicationContext.externalCacheDir
                directory = cacheDir!!.absolutePath + "/" + TAG
            }
        }

        private fun initializeFileLogging() {
            if (directory == null) {
                return
            }
            var fileToWrite: File? = null
            val dir = File(directory!!)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Any regular file in the folder is a candidate. An empty or unreadable folder yields
            // none, and a fresh name is made instead. Because the comparison is >=, equal
            // lastModified times go to the later entry in the listing.
            val fileList = dir.listFiles()

            // pick the most recently modified log file to continue writing into
            if (fileList != null) {
                for (i in fileList.indices) {
                    val file = fileList[i]
                    if (file.isFile) {
                        if (fileToWrite == null) {
                            fileToWrite = file
                        } else if (file.lastModified() >= fileToWrite.lastModified()) {
                            fileToWrite = file
                        }
                    }
                }
            }
            val fileName = when (fileToWrite) {
                null -> createNewFileName()
                else -> fileToWrite.absolutePath
            }
            initializeFile(fileName)
        }

        private fun createNewFileName(): String? {
            var fileName: String? = null
            if (directory != null) {
                fileName = directory + "/log" + sdf.format(Date()) + ".txt"
                return fileName
            }
            return fileName
        }

        /**
         * Enables file output unless the name is null or file creation throws. The d calls go
         * through writeFileLog, so they reach the file only when output is already on, as during a
         * rotation from checkFileSize, and not on the first init.
         */
        private fun initializeFile(fileName: String?) {
            if (fileName == null) {
                isFileLoggingEnabled = false
                return
            }
            currentFile = File(fileName)

            if (!currentFile!!.exists()) {
                try {
                    d("file created is " + currentFile!!.createNewFile())
                    d("file exists " + currentFile!!.exists())
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

            }
            isFileLoggingEnabled = true
        }


        /**
         * Size is checked before appending, so a message that pushes the file past the cap still
         * goes into the current file, and the next call rotates.
         */
        @Synchronized
        private fun writeFileLog(logMessage: String?) {
            if (!isFileLoggingEnabled) {
                return
            }

            checkFileSize()
            try {
                if (currentFile != null) {
                    currentFile!!.appendText("$logMessage\n")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        private fun getLogPreface(): String {
            val stackTrace: StackTraceElement
            val st = Thread.currentThread().stackTrace
            if (st.size > DEPTH) {
                stackTrace = st[DEPTH]
                return "[" + stackTrace.className + "." + stackTrace.methodName + ":" + stackTrace.lineNumber + "]"
            }
            return ""
        }

        fun checkPreface(): String {
            return getLogPreface()
        }

        private fun getStackTrace(msg: String, t: Throwable): String {
            return "$msg$t\n${Log.getStackTraceString(t)}"
        }
    }
}
