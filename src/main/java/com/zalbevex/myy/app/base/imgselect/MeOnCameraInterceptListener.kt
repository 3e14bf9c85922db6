/*
 * Opens the system camera for the selector, choosing the photo or video capture intent from
 * cameraMode. It gives up silently when no app handles the intent or no output uri can be made;
 * otherwise it starts the camera for a result under the selector's requestCode.
 */
package com.zalbevex.myy.app.base.imgselect

import android.content.Intent
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.interfaces.OnCameraInterceptListener
import com.luck.picture.lib.utils.MediaStoreUtils

/**
 * The selector's camera: the system camera app, taking a picture or recording a video (within the
 * selector's maximum recording time) into a new gallery entry that the selector then reads back.
 */
class MeOnCameraInterceptListener : OnCameraInterceptListener {

    override fun openCamera(fragment: Fragment, cameraMode: Int, requestCode: Int) {
        val context = fragment.requireContext()
        val config = SelectorProviders.getInstance().selectorConfig
        val isVideo = cameraMode == SelectMimeType.TYPE_VIDEO
        val intent = Intent(if (isVideo) MediaStore.ACTION_VIDEO_CAPTURE else MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(context.packageManager) == null) {
            return
        }
        val output = if (isVideo) {
            MediaStoreUtils.createCameraOutVideoUri(context, config)
        } else {
            MediaStoreUtils.createCameraOutImageUri(context, config)
        } ?: return
        // The camera writes into this new entry, which is what the selector reads back.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output)
        // Only a positive limit is passed. For example, 60 caps the recording at 60 seconds, while
        // 0 adds no limit at all.
        if (isVideo && config.recordVideoMaxSecond > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, config.recordVideoMaxSecond)
        }
        if (config.isCameraAroundState) {
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1)
        }
        fragment.startActivityForResult(intent, requestCode)
    }
}
