package com.zalbevex.myy.square

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/**
 * The phone's photo gallery for the picture selector: a media store (authority "media") holding
 * the pictures a test puts in, and the permissions to read it, as a user's phone has them; with
 * the phone's camera app ([PhoneCamera]).
 */
class PhoneGallery : ContentProvider() {

    companion object {
        private val pictures = ArrayList<File>()

        fun picture(index: Int): File = pictures[index]

        /** Installs the gallery with [count] pictures (PNG files of 600x800) and grants the read permissions (unless not to [grant]: the user answers the app's request). */
        fun install(count: Int, grant: Boolean = true) {
            val app = RuntimeEnvironment.getApplication()
            pictures.clear()
            repeat(count) {
                val file = File(app.cacheDir, "gallery/IMG_$it.png").apply { parentFile!!.mkdirs() }
                val bitmap = Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(40 * it, 120, 200)) }
                file.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                pictures.add(file)
            }
            Robolectric.setupContentProvider(PhoneGallery::class.java, "media")
            val camera = ComponentName(app, PhoneCamera::class.java)
            shadowOf(app.packageManager).addActivityIfNotPresent(camera)
            for (action in listOf(MediaStore.ACTION_IMAGE_CAPTURE, MediaStore.ACTION_VIDEO_CAPTURE))
                shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(action).apply { addCategory(Intent.CATEGORY_DEFAULT) })
            if (grant) shadowOf(app).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", Manifest.permission.CAMERA
            )
        }
    }

    override fun onCreate() = true

    /** The entry that the Uri (…/media/N) or the selection (image_id = ?) names, else a page of the pictures when the selector asks for one (limit and offset in the arguments or the sort order). */
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor {
        val selection = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SELECTION).orEmpty()
        val id = uri.lastPathSegment?.toIntOrNull() ?: Regex("_id = \\?").find(selection)?.let { named ->
            queryArgs!!.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)!![selection.take(named.range.first).count { it == '?' }].toInt()
        }
        if (id != null) return rows(projection, id - 1, 1)
        val page = queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_LIMIT) ?: queryArgs?.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER).orEmpty()
        val paged = Regex("(?i)(\\d+) offset (\\d+)").find(page)
        return rows(projection, paged?.groupValues?.get(2)?.toInt() ?: 0, paged?.groupValues?.get(1)?.toInt() ?: Int.MAX_VALUE)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        query(uri, projection, ContentResolver.createSqlQueryBundle(selection, args, sort), null)

    private fun rows(projection: Array<out String>?, offset: Int, limit: Int): Cursor {
        val columns = projection ?: arrayOf("_id", "_data", "mime_type", "width", "height", "_size", "_display_name", "bucket_id")
        val cursor = MatrixCursor(columns)
        pictures.forEachIndexed { index, file ->
            if (index < offset || index >= offset.toLong() + limit) return@forEachIndexed
            cursor.addRow(columns.map { column ->
                when (column) {
                    "_id" -> index + 1L
                    "_data" -> file.absolutePath
                    "mime_type" -> "image/png"
                    "width" -> 600
                    "height" -> 800
                    "_size" -> file.length()
                    "_display_name" -> file.name
                    "bucket_id" -> 1L
                    "bucket_display_name" -> "Camera"
                    "date_added" -> file.lastModified() / 1000 + index
                    else -> 0
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(pictures[uri.lastPathSegment!!.toInt() - 1], ParcelFileDescriptor.parseMode(mode))

    override fun getType(uri: Uri) = "image/png"

    /** A picture an app saves to the gallery: a new entry whose file the app then writes. */
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        pictures.add(File(context!!.cacheDir, "gallery/" + (values?.getAsString("_display_name") ?: "IMG_${pictures.size}")).apply { parentFile!!.mkdirs() })
        return Uri.withAppendedPath(uri, pictures.size.toString())
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}

/**
 * The phone's camera app (a plain stand-in): answers the app's picture and video capture Intents by
 * writing a placeholder into the EXTRA_OUTPUT Uri (a solid-colour JPEG, or a small video file that
 * the host's media player plays as 3 s) and handing RESULT_OK back.
 */
class PhoneCamera : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val video = intent.action == MediaStore.ACTION_VIDEO_CAPTURE
        contentResolver.openOutputStream(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use {
            if (video) it.write(ByteArray(2048) { i -> i.toByte() })
            else Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(200, 120, 40)) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        if (video) ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        setResult(RESULT_OK)
        finish()
    }
}
