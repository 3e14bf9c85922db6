package com.zalbevex.myy.app.base.imgselect

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import java.io.File

/**
 * PictureSelector's crop step (one picture): its centre is cut to [ratioX]:[ratioY] with Android's
 * Bitmap APIs (no crop screen here) and written to the destination, which is handed back as a
 * crop screen answers.
 */
class ImageCropEngine(private val ratioX: Float, private val ratioY: Float) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val src = fragment.requireContext().contentResolver.openInputStream(srcUri)!!.use { BitmapFactory.decodeStream(it) }
        val width = minOf(src.width, (src.height * ratioX / ratioY).toInt())
        val height = minOf(src.height, (src.width * ratioY / ratioX).toInt())
        val cut = Bitmap.createBitmap(src, (src.width - width) / 2, (src.height - height) / 2, width, height)
        File(destinationUri.path!!).apply { parentFile?.mkdirs() }.outputStream().use { cut.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri))
    }
}
