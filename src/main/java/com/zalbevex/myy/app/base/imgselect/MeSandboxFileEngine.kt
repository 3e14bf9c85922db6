package com.zalbevex.myy.app.base.imgselect

import android.content.Context
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

/**
 * Android 10+ gives the selector content uris; each chosen file is copied into the app's own
 * sandbox folder so the rest of the app (uploads) can read it as a plain file.
 */
class MeSandboxFileEngine : UriToFileTransformEngine {

    override fun onUriToFileAsyncTransform(
        context: Context,
        srcPath: String?,
        mineType: String?,
        call: OnKeyValueResultCallbackListener?
    ) {
        call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mineType))
    }
}
