package com.zalbevex.myy

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.cyleto.common.ext.lifecycle.KtxActivityManger
import myyserver.MyyServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowSystemClock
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

    init {
        // The host restarts the clock for each test, while the app's statics keep times of earlier
        // tests (last click, last refresh); the clock moves on past them, an hour per test.
        ShadowSystemClock.advanceBy(Duration.ofHours(++drivers))
    }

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
        val controller = push(cls, intent)
        started.add(cls)
        settle()
        return controller.get()
    }

    /**
     * Runs the main looper for the given time (at least that long by the clock and by the app's
     * clock), following started and finished activities.
     */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        val appEnd = SystemClock.uptimeMillis() + millis
        do {
            idle(50)
            frame()
            Thread.sleep(10)
        } while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < appEnd)
    }

    /**
     * Runs the main looper's messages due within [millis] of the app's clock one at a time, following
     * started and finished activities after each: on a device the screen beneath resumes as soon as
     * the top one finishes, before later messages.
     */
    private fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = SystemClock.uptimeMillis() + millis
        follow()
        while (!looper.isIdle || looper.nextScheduledTaskTime.toMillis() in 1..end) {
            looper.runOneTask()
            follow()
        }
        SystemClock.setCurrentTimeMillis(end)
    }

    private var frameCanvas: Canvas? = null

    /**
     * Draws the current screen, as the device does on each frame: the host lays views out but does
     * not draw them, and what moves by computeScroll while drawn (the drawer) moves only then.
     */
    private fun frame() {
        val v = current?.window?.decorView ?: return
        if (v.width <= 0 || v.height <= 0) return
        val canvas = frameCanvas?.takeIf { it.width == v.width && it.height == v.height }
            ?: Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)).also { frameCanvas = it }
        v.draw(canvas)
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
            // A fragment's permission request goes out as the system dialog's start: it waits for allow/deny.
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") current?.let { asked.add(it to next) }
            // An Intent without a component goes to the activity that answers it (the phone's camera).
            val name = next.component?.className ?: app.packageManager.resolveActivity(next, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.name ?: continue
            val cls = try {
                Class.forName(name).asSubclass(Activity::class.java)
            } catch (e: ClassNotFoundException) {
                continue
            }
            started.add(cls)
            // The host names the component in the Intent it starts: a copy, the caller's result goes by the original.
            push(cls, Intent(next)).also { if (next.component == null) implicit[it.get()] = next }
        }
        stack.filter { it.get().isFinishing }.forEach {
            val below = stack.getOrNull(stack.indexOf(it) - 1)?.get()
            stack.remove(it)
            if (stopped.remove(it)) it.destroy() else if (paused.remove(it)) it.stop().destroy() else it.pause().stop().destroy()
            if (below != null) deliverResult(below, it.get())
        }
        // The activity that comes back on top starts and resumes again, as on a device.
        val top = stack.lastOrNull()
        if (top != null && stopped.remove(top)) top.restart().resume()
        else if (top != null && paused.remove(top)) top.resume()
    }

    /** Hands a finished activity's result to the one below it, when that one started it for a result. */
    private fun deliverResult(caller: Activity, finished: Activity) {
        val result = shadowOf(finished)
        try {
            shadowOf(caller).receiveResult(implicit.remove(finished) ?: finished.intent, result.resultCode, result.resultIntent)
        } catch (e: RuntimeException) {
            // not started for a result
        }
    }

    /** Activities started by an Intent without a component, with that Intent. */
    private val implicit = HashMap<Activity, Intent>()

    /** Activities that another one covers: paused and stopped until they are on top again. */
    private val stopped = HashSet<ActivityController<out Activity>>()

    /** Activities under a translucent one: paused only, still started, until they are on top again. */
    private val paused = HashSet<ActivityController<out Activity>>()

    /** Starts the activity over the top one, which is paused, and stopped unless the new one is translucent. */
    private fun push(cls: Class<out Activity>, intent: Intent): ActivityController<out Activity> {
        val below = stack.lastOrNull { !it.get().isFinishing && it !in stopped && it !in paused }
        below?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(controller)
        val translucent = controller.get().theme.obtainStyledAttributes(intArrayOf(android.R.attr.windowIsTranslucent))
            .run { getBoolean(0, false).also { recycle() } }
        if (below != null) if (translucent) paused.add(below) else stopped.add(below.stop())
        return controller
    }

    fun root(): View = current!!.window.decorView

    /** The window of a dialog shown over the screen in a window of its own (a DialogFragment's), if any. */
    private fun dialog(): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView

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

    /** Clicks the view that shows the text (or its nearest clickable parent), on the screen or in a dialog shown over it; a disabled view ignores the tap, as on a device. */
    fun click(text: String, root: View = root()) {
        waitFor { find(text, root) != null || dialog()?.let { find(text, it) } != null }
        var view: View? = find(text, root) ?: dialog()?.let { find(text, it) } ?: error("no \"$text\" on ${current?.javaClass?.simpleName}: ${texts(root)}")
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view!!)
    }

    /** Taps the view with that id, or with [nth] (1 = the first) the nth shown one or its nearest clickable parent (rows of a list, pages of a banner). */
    fun clickId(idName: String, nth: Int? = null) {
        if (nth == null) return tap(view(idName))
        val views = shown(app.resources.getIdentifier(idName, "id", app.packageName), root())
        var view: View? = views.getOrNull(nth - 1) ?: error("${views.size} shown views $idName on ${current?.javaClass?.simpleName}")
        while (view != null && !view.isClickable) view = view.parent as? View
        tap(view!!)
    }

    /** The views with that id shown on the screen (not a pager's page beside it), in view order. */
    private fun shown(id: Int, v: View): List<View> = if (!v.isShown || !v.getGlobalVisibleRect(Rect())) emptyList() else
        listOfNotNull(v.takeIf { it.id == id }) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(id, g.getChildAt(it)) } } ?: emptyList())

    /** A user's tap comes a moment after the last one (the app takes taps within 500 ms for repeats). */
    private fun tap(view: View) {
        idle(600)
        if (view.isEnabled) view.performClick()
        settle()
    }

    /** A finger's tap at x, y of the window (the screenshot's pixels): down and up through it, so the view there and its parents see it. */
    fun tap(x: Float, y: Float) {
        idle(600)
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            MotionEvent.obtain(t, t + action * 50L, action, x, y, 0).also { root().dispatchTouchEvent(it); it.recycle() }
        settle()
    }

    /** Replaces the text of the field with that id (or of the first field inside that view, e.g. a code-box widget; or else the field whose hint is idName), typed key by key. */
    fun type(idName: String, text: String) {
        val view = if (app.resources.getIdentifier(idName, "id", app.packageName) != 0) view<View>(idName)
        else byHint(idName, root()) ?: error("no field $idName on ${current?.javaClass?.simpleName}")
        val field = view as? EditText ?: firstEditText(view) ?: error("no field in $idName")
        field.setText("")
        text.forEach { field.append(it.toString()) }
        settle(100)
    }

    private fun byHint(hint: String, view: View): EditText? {
        if (view is EditText && view.isShown && view.hint?.toString() == hint) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) byHint(hint, view.getChildAt(i))?.let { return it }
        return null
    }

    private fun firstEditText(view: View): EditText? {
        if (view is EditText) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) firstEditText(view.getChildAt(i))?.let { return it }
        return null
    }

    /** Drags the (first shown) view by dx, dy pixels (negative: to the left, up) with a finger, and lets go. */
    fun swipe(idName: String, dx: Float, dy: Float = 0f) {
        val v = shown(app.resources.getIdentifier(idName, "id", app.packageName), root()).firstOrNull() ?: view(idName)
        // The finger lands in the window, so the view's parents see it first (refresh layouts, pagers).
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val t = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Long, px: Float, py: Float) =
            MotionEvent.obtain(t, t + at, action, px, py, 0).also { v.rootView.dispatchTouchEvent(it); it.recycle() }
        touch(MotionEvent.ACTION_DOWN, 0, x, y)
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, i * 16L, x + dx * i / 10, y + dy * i / 10)
        touch(MotionEvent.ACTION_UP, 200, x + dx, y + dy)
        settle()
    }

    /** The back key, pressed and let go, through the activity (its onKeyDown runs), as on a device. */
    fun back() {
        current!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        current?.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /** Fragments' permission requests that the system dialog shows, with the activity that asked. */
    private val asked = ArrayList<Pair<Activity, Intent>>()
    private val answered = HashSet<Any>()

    /**
     * Answers the pending permission request as the user does in the system dialog: the
     * permissions are granted (or denied) and the activity gets the result.
     */
    fun answerPermissions(grant: Boolean) {
        val (fragmentAsker, intent) = asked.removeLastOrNull() ?: (null to null)
        val asker = fragmentAsker ?: stack.asReversed().map { it.get() }
            .firstOrNull { shadowOf(it).lastRequestedPermission.let { r -> r != null && r !in answered } }
            ?: error("no permission request pending")
        val request = if (intent == null) shadowOf(asker).lastRequestedPermission.also { answered.add(it) } else null
        val names = request?.requestedPermissions ?: intent!!.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        if (grant) shadowOf(app).grantPermissions(*names) else shadowOf(app).denyPermissions(*names)
        val results = IntArray(names.size) { if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        if (request != null) asker.onRequestPermissionsResult(request.requestCode, names, results)
        else shadowOf(asker).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        settle()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> view(idName: String): T {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        return root().findViewById<View>(id) as T? ?: error("no view $idName on ${current?.javaClass?.simpleName}")
    }

    private var lastToast: Toast? = null

    /** Prints the screen (activity and visible texts, or that the app has finished, and a toast shown since the last time) and writes its PNG screenshot. */
    fun show(): String {
        val activity = current
        val screen = if (activity == null) "(the app has finished)" else "== ${activity.javaClass.name}\n" + texts().joinToString("\n") { "   $it" }
        println(screen)
        dialog()?.let { println("   [dialog] " + texts(it).joinToString(" / ")) }
        ShadowToast.getLatestToast()?.takeIf { it !== lastToast }?.let {
            lastToast = it
            println("   [toast] ${ShadowToast.getTextOfLatestToast()}")
        }
        if (activity != null) shots?.let { dir ->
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
        /** The backend stand-in that server() started (tests read what it keeps, e.g. the codes it "sends"). */
        var myyServer: MyyServer? = null
        private var drivers = 0L

        /** One backend stand-in for the whole run; the app's setting myy.api.url points at it. */
        fun server(): String {
            System.getProperty("myy.api.url")?.let { return it }
            val server = MyyServer()
            myyServer = server
            server.start(0)
            val url = "http://127.0.0.1:${server.port()}/api/"
            System.setProperty("myy.api.url", url)
            return url
        }
    }
}

/** In the picture selector: picks the gallery's picture at [index] (one tap when one picture is asked for, else its tick and the confirm). */
fun AppDriver.pickPicture(index: Int = 0) {
    check(waitFor { (current?.findViewById<ViewGroup>(R.id.recycler)?.childCount ?: 0) > index }) { "no picture $index in the picker" }
    val item = current!!.findViewById<ViewGroup>(R.id.recycler).getChildAt(index)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    if (com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.selectionMode == com.luck.picture.lib.config.SelectModeConfig.SINGLE) item.performClick()
    else item.findViewById<View>(R.id.btnCheck).performClick().also { clickId("ps_complete_select") }
    settle()
}
