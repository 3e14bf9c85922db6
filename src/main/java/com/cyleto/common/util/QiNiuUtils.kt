package com.cyleto.common.util

import androidx.lifecycle.MutableLiveData
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UploadManager
import java.io.File

/**
 * Uploads the app's images and videos to Qiniu storage and reports each result through a
 * LiveData of [ResponseInfo].
 */
object QiNiuUtils {

    private var uploadManager: UploadManager? = null

    /** Sets up the upload manager; [uploadFile] also does it on first use. */
    fun init() {
        if (uploadManager == null) {
            uploadManager = UploadManager(
                Configuration.Builder()
                    .connectTimeout(10)
                    .responseTimeout(60)
                    .build()
            )
        }
    }

    /**
     * Uploads [file] with the upload [token] under the key "<md5>.<extension>" (or just "<md5>"
     * when the file has no extension). The result is set on [status] on the main thread. On
     * success its response holds the stored "key", and its message is the local [path] shown
     * meanwhile, followed by "~[customStr]" when [customStr] is given (callers pass
     * "tag~width:height~TYPE" there and split the message on "~"). On failure the message tells
     * what went wrong. [flag] does not change the upload.
     */
    fun uploadFile(
        file: File,
        md5: String,
        token: String,
        path: String,
        status: MutableLiveData<ResponseInfo>,
        flag: Boolean = false,
        customStr: String = ""
    ) {
        init()
        val extension = file.extension.lowercase()
        val key = if (extension.isEmpty()) md5 else "$md5.$extension"
        val shown = if (customStr.isEmpty()) path else "$path~$customStr"
        uploadManager!!.put(file, key, token, { _, info, _ ->
            status.value = if (info.isOK) ResponseInfo(info.statusCode, info.response, shown) else info
        }, null)
    }
}
