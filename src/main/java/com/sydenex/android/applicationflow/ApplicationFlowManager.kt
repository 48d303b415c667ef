package com.sydenex.android.applicationflow

import android.content.Context
import com.sydenex.android.loggingsdk.util.LogUtil
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApplicationFlowManager private constructor() {

    enum class AppFlowType {
        MS_GENNY, UML, MSC_GEN
    }

    companion object {
        /**
         * In KB, so the default starts a new file at 1024 KB (1 MB).
         */
        private const val MAX_FILE_SIZE_ALLOWED = 1024
        private lateinit var applicationContext: Context
        private var appFlowType: AppFlowType? = null
        private lateinit var directoryName: String
        private lateinit var directoryPath: String
        private lateinit var currentFile: File

        private var mscPipeName: String? = null

        private var isEnableAppFlow = false

        /**
         * Used only for file names. Millisecond precision gives files created in different
         * milliseconds distinct names.
         */
        private val sdf = SimpleDateFormat("ddMMMyy_HH:mm:ss.SSS", Locale.US)

        private var maxFileSizeAllowed: Int = MAX_FILE_SIZE_ALLOWED

        /**
         * use this method to pass application context and any other details
         * @param folderName : name of folder in which application flow files will be saved
         * @param appFlowType : type of any available application flow types
         * @param mscPipeName : if applciation flow type is [AppFlowType.MSC_GEN], provide pipe name
         * @param context : application context
         */
        @JvmStatic
        fun initialize(folderName: String, appFlowType: AppFlowType,
                       mscPipeName: String?, context: Context) {
            // Keeps the application context instead of the caller's context.
            applicationContext = context.applicationContext
            this.appFlowType = appFlowType
            directoryName = folderName
            this.mscPipeName = mscPipeName
            // Must be set before initializeFileLogging, because the MSC_GEN header written there
            // goes through addMessage, which writes nothing while disabled.
            isEnableAppFlow = true
            initializeFileLogging()
            LogUtil.i("initialize called with" +
                    "folderName = $folderName, applicationFlowType = $appFlowType, " +
                    "mscPipeNames = $mscPipeName, applicationContext = $applicationContext")
        }

        /**
         * call this method to disable the application flow logging
         */
        @JvmStatic
        fun disableAppFlowLogs() {
            // Only file writes stop. appFlowType stays set, so the public addMessage still builds
            // and logs each message.
            isEnableAppFlow = false
        }

        /**
         * indicated if enable app flow logic or not
         * @return : true if app flow is enabled otherwise false
         */
        @JvmStatic
        fun isEnableAppFlow(): Boolean {
            return isEnableAppFlow
        }

        /**
         * set the maximum size allowed in kb for the log file.
         * if the log file size exceed then new file will be created
         * @param size: file size in kb
         */
        @JvmStatic
        fun setMaxFileSize(size: Int) {
            // The size is compared in whole KB. Zero makes every message start a new file, and a
            // name repeats within one millisecond.
            maxFileSizeAllowed = size
        }

        /**
         * resets the max file size allowed to [MAX_FILE_SIZE_ALLOWED]
         */
        @JvmStatic
        fun resetDefaultMaxSize() {
            maxFileSizeAllowed = MAX_FILE_SIZE_ALLOWED
        }

        /**
         * method to delete all the log files in that particular directory in which log files were
         * being saved
         * Note: it will delete all the files even you can have any other log files created at this path.
         * So use it carefully
         * @return true is files are deleted
         */
        @JvmStatic
        fun deleteFile(): Boolean {
            // Needs initialize first, because applicationContext is lateinit. The whole directory,
            // including itself, is removed.
            setupLoggingDirectoryAndFileName()

            val file = File(directoryPath)
            return if (file.exists()) {
                val isDeleted = file.deleteRecursively()
                // The directory and a fresh log file are set up again so later messages are kept.
                initializeFileLogging()
                isDeleted
            } else {
                return false
            }
        }

        /**
         * The lock is held across the size check and the append, so a rotation and a write cannot
         * interleave. Null or empty messages are dropped.
         */
        @Synchronized
        private fun addMessage(message: String?) {
            if (isEnableAppFlow && !message.isNullOrEmpty()) {
                // The check runs before appending, so a file can grow past the limit by one
                // message.
                checkFileSize()
                try {
                    currentFile.appendText("$message\n")
                }
                catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun addMessage(source: String, destination: String, message: String, isAsync: Boolean) {
           // Calls made before initialize are ignored, since appFlowType is set only there.
           if (appFlowType != null) {
               LogUtil.i("addMessage called with" +
                       "source = [$source], destination = [$destination], message = [$message], async = [$isAsync]")
               val stringBuilder = StringBuilder()
               stringBuilder.append(source)
               when (appFlowType) {
                   AppFlowType.MSC_GEN -> createMscGenMessage(destination, message, isAsync, stringBuilder)
                   AppFlowType.UML -> createUMLMessage(destination, message, isAsync, stringBuilder)
                   AppFlowType.MS_GENNY -> createMsGennyMessage(destination, message, isAsync, stringBuilder)
                   null -> TODO()
               }
               addMessage(stringBuilder.toString())
           }

        }

        /**
         * For source A, destination B, message hi and sync: A=>B[label="hi"]; with async the arrow
         * is >>.
         */
        private fun createMscGenMessage(
            destination: String, message: String, async: Boolean, stringBuilder: StringBuilder
        ) {
            appendMscMessageFormat(async, stringBuilder)
            stringBuilder.append(destination)
            stringBuilder.append("[label=")
            stringBuilder.append("\"")
            stringBuilder.append(message)
            stringBuilder.append("\"];")

        }

        private fun appendMscMessageFormat(async: Boolean,stringBuilder: StringBuilder) {
            if (!async) {
                stringBuilder.append("=>")
            }
            else {
                stringBuilder.append(">>")
            }
        }

        /**
         * Sync gives A->B:hi and async gives A-->B:hi.
         */
        private fun createUMLMessage(
            destination: String,
            message: String,
            async: Boolean,
            stringBuilder: StringBuilder
        ) {
            appendUMLMessageFormat(async, stringBuilder)
            stringBuilder.append(destination)
            stringBuilder.append(":")
            stringBuilder.append(message)
        }

        private fun appendUMLMessageFormat(async: Boolean,stringBuilder: StringBuilder) {
            if (!async) {
                stringBuilder.append("->")
            }
            else {
                stringBuilder.append("-->")
            }
        }

        /**
         * Uses the same arrows as MscGen, e.g. A=>B:hi;
         */
        private fun createMsGennyMessage(
            destination: String,
            message: String,
            async: Boolean,
            stringBuilder: StringBuilder
        ) {
            appendMscMessageFormat(async, stringBuilder)
            stringBuilder.append(destination)
            stringBuilder.append(":")
            stringBuilder.append(message)
            stringBuilder.append(";")
        }

        /**
         * Length 1,048,576 bytes / 1024 = 1024 KB, which reaches the default limit. A missing file
         * is never rotated here.
         */
        private fun checkFileSize() {
            if (currentFile.exists()) {
                val fileSize = currentFile.length()
                val fileSizeInKb = fileSize / 1024
                if (fileSizeInKb >= maxFileSizeAllowed) {
                        initializeFile(createNewFileName())
                }
            }
        }

        private fun initializeFileLogging() {
            setupLoggingDirectoryAndFileName()

            val file = File(directoryPath)
            if (!file.exists()) {
                file.mkdirs()
            }

            // listFiles returns null when the path is not a readable directory. A new file is then
            // created.
            val fileList = file.listFiles()
            var currentFileInDirectory : File? = null
            fileList?.let { allFiles ->
                for (file in allFiles) {
                    if (file.isFile) {
                        // The most recently modified file is reused so logging continues across
                        // launches. With >=, a tie goes to the later listed file.
                        if (currentFileInDirectory == null ||
                            file.lastModified() >= currentFileInDirectory.lastModified()) {
                            currentFileInDirectory = file
                        }
                    }
                }
            }

            val filePath = currentFileInDirectory?.let { fileInDirectory ->
                directoryPath + "/" + fileInDirectory.name
            }
                ?: kotlin.run {
                    createNewFileName()
                }

            initializeFile(filePath)
        }

        private fun createNewFileName(): String {
            return directoryPath + "/" + "ApplicationFlow_" + sdf.format(Date()) + ".txt"
        }

        private fun setupLoggingDirectoryAndFileName() {
            // When externalCacheDir is null, directoryPath keeps its earlier value. If it was
            // never assigned, reading it throws.
            if (applicationContext.externalCacheDir != null) {
                val dirPath = applicationContext.externalCacheDir!!.absolutePath
                directoryPath = "$dirPath/$directoryName"
            }
        }

        private fun initializeFile(filePath: String) {
            var isFileCreated = false
            currentFile = File(filePath)
            // An existing file is kept and appended to.
            if (!currentFile.exists()) {
                try {
                    isFileCreated = currentFile.createNewFile()
                    LogUtil.d("file created is $isFileCreated")
                    LogUtil.d("file exists ${currentFile.exists()}")

                }
                catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The header is written only when this call created the file, so reopening an existing
            // file does not repeat it.
            if (isFileCreated && appFlowType == AppFlowType.MSC_GEN) {
                LogUtil.i("Adding top level items in ApplicationFlowManager")
                addMessage("$mscPipeName;")
            }
        }
    }
}
