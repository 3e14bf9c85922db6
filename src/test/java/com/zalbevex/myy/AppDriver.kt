package com.zalbevex.myy

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import myyserver.MyyServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Drives the app under Robolectric as a user would: starts the manifest's launcher, follows the
 * activities it starts, clicks on visible texts, types into fields, and prints and photographs
 * each screen. Used by the start command (AppLauncher) and by the tests.
 */
class AppDriver(private val shots: File? = null) {

    private val stack = ArrayList<ActivityController<out Activity>>()

    /** Activities covered by another one: paused and stopped until they are on top again. */
    private val stopped = HashSet<ActivityController<out Activity>>()

    /** Every activity class started so far, in order. */
    val started = ArrayList<Class<out Activity>>()
    private var shotCount = 0

    init {
        // The app's own statics outlive one test's Application: clicks timed on an earlier test's
        // clock and activities of an earlier test are forgotten.
        Class.forName("com.cyleto.common.ext.view.ViewExtKt").declaredFields
            .filter { it.name.startsWith("last") }
            .forEach { it.isAccessible = true; it.set(null, null) }
        KtxActivityManger::class.java.getDeclaredField("activities").let {
            it.isAccessible = true
            (it.get(KtxActivityManger) as MutableList<*>).clear()
        }
    }

    val app get() = RuntimeEnvironment.getApplication()

    val current: Activity? get() = stack.lastOrNull { !it.get().isFinishing }?.get()

    /** Starts the activity that the manifest names as launcher. */
    fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        return start(intent)
    }

    fun start(intent: Intent): Activity {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        cover()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        started.add(cls)
        settle()
        return controller.get()
    }

    /** Runs the main looper for the given time, following started and finished activities. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            follow()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end)
    }

    /** Waits (up to the timeout) until the condition holds. */
    fun waitFor(timeoutMillis: Long = 5000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMillis
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            settle(50)
        }
        return condition()
    }

    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            val name = next.component?.className ?: continue
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                continue
            }
            started.add(cls)
            cover()
            stack.add(Robolectric.buildActivity(cls, next).setup())
        }
        stack.filter { it.get().isFinishing }.forEach {
            val below = stack.getOrNull(stack.indexOf(it) - 1)?.get()
            stack.remove(it)
            if (stopped.remove(it)) it.destroy() else it.pause().stop().destroy()
            if (below != null) deliverResult(below, it.get())
        }
        // The activity on top again comes back to the foreground, as after pressing back.
        stack.lastOrNull { !it.get().isFinishing }?.let { if (stopped.remove(it)) it.restart().resume() }
    }

    /** The activity on top goes to the background: another one is starting over it. */
    private fun cover() {
        stack.lastOrNull { !it.get().isFinishing }?.let { if (stopped.add(it)) it.pause().stop() }
    }

    /** Hands a finished activity's result to the one below it, when that one started it for a result. */
    private fun deliverResult(caller: Activity, finished: Activity) {
        val result = shadowOf(finished)
        try {
            shadowOf(caller).receiveResult(finished.intent, result.resultCode, result.resultIntent)
        } catch (e: RuntimeException) {
            // not started for a result
        }
    }

    fun root(): View = current!!.window.decorView

    /** Visible texts of the current screen, top to bottom in view order. */
    fun texts(view: View = root()): List<String> {
        val out = ArrayList<String>()
        if (!view.isShown) return out
        if (view is TextView) {
            val text = view.text?.toString().orEmpty()
            if (text.isNotBlank()) out.add(text.trim())
            else if (view is EditText && !view.hint.isNullOrBlank()) out.add("(${view.hint})")
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) out.addAll(texts(view.getChildAt(i)))
        return out
    }

    fun find(text: String, view: View = root()): View? {
        if (!view.isShown) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) find(text, view.getChildAt(i))?.let { return it }
        if (view is TextView && view.text?.toString()?.trim() == text) return view
        return null
    }

    /** Clicks the view that shows the text (or its nearest clickable parent), waiting up to 5 s for it to show. */
    fun click(text: String, root: View? = null) {
        waitFor { find(text, root ?: root()) != null }
        var view: View? = find(text, root ?: root()) ?: error("no \"$text\" on ${current?.javaClass?.simpleName}: ${texts(root ?: root())}")
        while (view != null && !view.isClickable) view = view.parent as? View
        pause()
        view!!.performClick()
        settle()
    }

    fun clickId(idName: String) {
        pause()
        view<View>(idName).performClick()
        settle()
    }

    /** A user's taps are some time apart: the app ignores a tap within 500 ms of the last one. */
    private fun pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /** Types into the field with the view id, or else the one whose hint is idName. */
    fun type(idName: String, text: String) {
        val field = if (app.resources.getIdentifier(idName, "id", app.packageName) != 0) view<EditText>(idName)
        else byHint(idName, root()) ?: error("no field $idName on ${current?.javaClass?.simpleName}")
        field.setText(text)
        settle(100)
    }

    private fun byHint(hint: String, view: View): EditText? {
        if (view is EditText && view.isShown && view.hint?.toString() == hint) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) byHint(hint, view.getChildAt(i))?.let { return it }
        return null
    }

    fun back() {
        current!!.onBackPressed()
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(idName: String): T {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return root().findViewById<View>(id) as T? ?: error("no view $idName on ${current?.javaClass?.simpleName}")
    }

    /** Prints the screen (activity and visible texts) and writes its PNG screenshot. */
    fun show(): String {
        val activity = current ?: return "(no activity)"
        val screen = "== ${activity.javaClass.name}\n" + texts().joinToString("\n") { "   $it" }
        println(screen)
        shots?.let { dir ->
            dir.mkdirs()
            val v = root()
            val bitmap = Bitmap.createBitmap(v.width.coerceAtLeast(1), v.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            v.draw(Canvas(bitmap))
            val file = File(dir, "%02d-%s.png".format(++shotCount, activity.javaClass.simpleName))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("   [screenshot ${file.path}]")
        }
        return screen
    }

    companion object {
        /** The stand-in that server() started, for tests that set up data in its store. */
        var running: MyyServer? = null
            private set

        /** One backend stand-in for the whole run; the app's setting myy.api.url points at it. */
        fun server(): String {
            System.getProperty("myy.api.url")?.let { return it }
            val server = MyyServer()
            server.start(0)
            running = server
            val url = "http://127.0.0.1:${server.port()}/api/"
            System.setProperty("myy.api.url", url)
            return url
        }
    }
}
