/**
 * Stand-in for LightCompressor (com.abedelazizshe.lightcompressorlibrary): there is no video
 * codec on the JVM, so "compressing" copies each source video unchanged into [folderName] under
 * the app's external files folder. Work runs on a background thread; the listener is called on
 * the main thread.
 */
package com.abedelazizshe.lightcompressorlibrary

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.abedelazizshe.lightcompressorlibrary.config.Configuration
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

object VideoCompressor {

    /**
     * Processes the videos of [srcUriList] (file paths) one after another; each reports onStart,
     * onProgress, then onSuccess with the output path, or onFailure.
     */
    fun startPath(
        context: Context,
        srcUriList: List<String>,
        isDeleteSource: Boolean,
        folderName: String?,
        listener: CompressionListener,
        configureWith: Configuration
    ) {
        val main = Handler(Looper.getMainLooper())
        val sources = ArrayList(srcUriList)
        Thread({
            sources.forEachIndexed { index, path ->
                main.post { listener.onStart(index) }
                try {
                    val src = File(path)
                    val folder = context.getExternalFilesDir(folderName)
                        ?: throw IOException("no storage folder for $folderName")
                    folder.mkdirs()
                    val out = File(folder, "VID_${System.currentTimeMillis()}_${index}_${src.name}")
                    val total = src.length().coerceAtLeast(1L)
                    var done = 0L
                    var lastPercent = -1
                    FileInputStream(src).use { input ->
                        FileOutputStream(out).use { output ->
                            val buffer = ByteArray(64 * 1024)
                            while (true) {
                                val n = input.read(buffer)
                                if (n < 0) break
                                output.write(buffer, 0, n)
                                done += n
                                val percent = (done * 100 / total).toInt()
                                if (percent != lastPercent) {
                                    lastPercent = percent
                                    main.post { listener.onProgress(index, percent.toFloat()) }
                                }
                            }
                        }
                    }
                    if (isDeleteSource) src.delete()
                    val size = out.length()
                    main.post { listener.onSuccess(index, size, out.absolutePath) }
                } catch (e: IOException) {
                    main.post { listener.onFailure(index, e.message ?: e.toString()) }
                }
            }
        }, "video-compressor").start()
    }
}
