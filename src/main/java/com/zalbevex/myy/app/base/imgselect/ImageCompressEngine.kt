package com.zalbevex.myy.app.base.imgselect

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File

/**
 * PictureSelector's compression step. No image compressor is available in this build, so each
 * picture is copied unchanged into the app's cache ("compress" folder) and that copy is handed
 * back as the compressed file; a picture that cannot be read is handed back without one (the
 * original is used). The copying runs on a background thread, the answers on the main thread.
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        val appContext = context.applicationContext
        val main = Handler(Looper.getMainLooper())
        Thread {
            val dir = File(appContext.cacheDir, "compress")
            dir.mkdirs()
            source.forEachIndexed { index, uri ->
                // PictureSelector keys its pictures by path for files and by uri text otherwise.
                val key = if (uri.scheme == "file") uri.path else uri.toString()
                val target = File(dir, DateUtils.getCreateFileName("CMP_") + "_" + index + extensionOf(uri))
                val path = if (copyUri(appContext, uri, target)) target.absolutePath else null
                main.post { call?.onCallback(key, path) }
            }
        }.start()
    }
}

/** ".jpg" style extension of the uri's last segment, ".jpg" when it has none. */
internal fun extensionOf(uri: Uri): String {
    val name = uri.lastPathSegment ?: return ".jpg"
    val dot = name.lastIndexOf('.')
    return if (dot >= 0 && name.length - dot <= 5) name.substring(dot) else ".jpg"
}

/** Copies what [uri] points at (content: or file:) into [target]; false when it cannot. */
internal fun copyUri(context: Context, uri: Uri, target: File): Boolean {
    return try {
        val input = context.contentResolver.openInputStream(uri) ?: return false
        input.use { inp -> target.outputStream().use { out -> inp.copyTo(out) } }
        true
    } catch (e: Exception) {
        target.delete()
        false
    }
}
