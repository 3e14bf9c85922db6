package com.zalbevex.myy.app.base.imgselect

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.utils.DateUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * PictureSelector's crop step, asked for a [ratioX]:[ratioY] crop. No crop screen (uCrop) is
 * available in this build, so the picture is not cut: each source is copied as it is to where
 * the crop result belongs and handed back to the selector as the cropped file, in the form a crop
 * screen answers with (one output uri, or a JSON list of outputs for several pictures).
 */
class ImageCropEngine(private val ratioX: Float, private val ratioY: Float) :
    com.luck.picture.lib.engine.CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val context = fragment.requireContext().applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            val destination = File(destinationUri.path ?: "")
            destination.parentFile?.mkdirs()
            val data = Intent()
            var ok: Boolean
            if (dataSource == null || dataSource.size <= 1) {
                ok = copyUri(context, srcUri, destination)
                if (ok) {
                    val size = imageSize(destination)
                    data.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(destination))
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, size.first)
                    data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, size.second)
                    data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, aspect(size))
                }
            } else {
                val outputs = JSONArray()
                ok = true
                val dir = destination.parentFile ?: context.cacheDir
                dataSource.forEachIndexed { index, path ->
                    val uri = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
                    val target = File(dir, DateUtils.getCreateFileName("CROP_") + "_" + index + extensionOf(uri))
                    val copied = copyUri(context, uri, target)
                    ok = ok && copied
                    val size = if (copied) imageSize(target) else Pair(0, 0)
                    outputs.put(
                        JSONObject()
                            .put("outPutPath", if (copied) target.absolutePath else "")
                            .put("imageWidth", size.first)
                            .put("imageHeight", size.second)
                            .put("offsetX", 0)
                            .put("offsetY", 0)
                            .put("aspectRatio", aspect(size).toDouble())
                    )
                }
                data.putExtra(MediaStore.EXTRA_OUTPUT, outputs.toString())
            }
            if (!ok) {
                data.putExtra(Crop.EXTRA_ERROR, Throwable("image copy error"))
            }
            main.post {
                if (fragment.isAdded) {
                    fragment.onActivityResult(requestCode, if (ok) Activity.RESULT_OK else Crop.RESULT_CROP_ERROR, data)
                }
            }
        }.start()
    }

    private fun imageSize(file: File): Pair<Int, Int> {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.absolutePath, options)
        return Pair(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }

    private fun aspect(size: Pair<Int, Int>): Float =
        if (size.second > 0) size.first.toFloat() / size.second else ratioX / ratioY
}
