package com.zalbevex.myy.app.base.imgselect

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.FileDirMap
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import java.io.File

/**
 * PictureSelector's compression step: Luban compresses the pictures into the selector's own picture
 * folder (it takes back only files in the app's folders); one it cannot is handed back without a
 * compressed file (the original is used).
 */
class ImageCompressEngine : CompressFileEngine {

    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).setTargetDir(FileDirMap.getFileDirPath(context, SelectMimeType.TYPE_IMAGE))
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {}

                override fun onSuccess(source: String?, compressFile: File?) {
                    call?.onCallback(source, compressFile?.absolutePath)
                }

                override fun onError(source: String?, e: Throwable?) {
                    call?.onCallback(source, null)
                }
            }).launch()
    }
}
