package com.zalbevex.myy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.zalbevex.myy.square.PhoneGallery
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (the host here): launches the manifest's launcher
 * through App, then runs the steps given in myy.steps (separated by ';'), acting for the user and
 * the device: login:PHONE (before the start), click:TEXT, clickId:ID or clickId:ID#N (the Nth shown),
 * tap:X,Y (a finger at that point of the screenshot), type:ID=TEXT, swipe:ID=DX or swipe:ID=DX,DY
 * (pixels, negative to the left / up), back (the back key), wait:MS, show, photos:N (N pictures in the phone's gallery, which is there from the start with its camera app),
 * allow / deny (the pending permission request), start:CLASS|key=value|key:int=N (an explicit
 * Intent, as `am start`), wechat:CODE (the WeChat app's answer to a login or binding the user
 * agreed to). login:PHONE leaves the app as a start after a finished login does. Each screen
 * reached is printed and photographed into target/screens. Run by start.sh; not a test (surefire
 * skips the name).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-hdpi")
class AppLauncher {

    @Test
    fun run() {
        val driver = AppDriver(File(System.getProperty("myy.shots", "target/screens")))
        val steps = System.getProperty("myy.steps", "").split(';').map { it.trim() }.filter { it.isNotEmpty() }
        // login:PHONE steps log in before the start, without the login screens (TestLogin).
        steps.filter { it.startsWith("login:") }.forEach { TestLogin.loginAs(it.substringAfter(':')) }
        PhoneGallery.install(0, grant = false)
        driver.launch()
        driver.settle(1000)
        var last = driver.show()
        for (step in steps.filter { !it.startsWith("login:") }) {
            println("-> $step")
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "click" -> driver.click(arg)
                "clickId" -> driver.clickId(arg.substringBefore('#'), arg.substringAfter('#', "").toIntOrNull())
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('='))
                "tap" -> arg.split(',').map { it.toFloat() }.let { driver.tap(it[0], it[1]) }
                "swipe" -> arg.substringAfter('=').split(',').map { it.toFloat() }
                    .let { driver.swipe(arg.substringBefore('='), it[0], it.getOrElse(1) { 0f }) }
                "back" -> driver.back()
                "photos" -> PhoneGallery.install(arg.toInt(), grant = false)
                "allow", "deny" -> driver.answerPermissions(step == "allow")
                "start" -> driver.start(intent(driver.app, arg))
                "wechat" -> weChatAnswer(driver.app, arg)
                "wait" -> driver.settle(arg.toLong())
                "show" -> {}
                else -> error("unknown step $step")
            }
            driver.settle(1000)
            val screen = driver.show()
            if (screen == last && step != "show") println("   (same screen)")
            last = screen
        }
    }

    /** CLASS|key=value|key:int=N: an explicit Intent with string and int extras (CLASS may start with '.' for the app's package). */
    private fun intent(app: Context, arg: String): Intent {
        val parts = arg.split('|')
        val intent = Intent().setClassName(app, parts[0].let { if (it.startsWith(".")) app.packageName + it else it })
        for (extra in parts.drop(1)) {
            val key = extra.substringBefore('=')
            val value = extra.substringAfter('=')
            if (key.endsWith(":int")) intent.putExtra(key.removeSuffix(":int"), value.toInt()) else intent.putExtra(key, value)
        }
        return intent
    }

    /**
     * What the WeChat app sends back once the user agreed to the app's SendAuth request: the
     * SDK's own channel starts <package>.wxapi.WXEntryActivity with a SendAuth.Resp carrying [code].
     */
    private fun weChatAnswer(app: Context, code: String) {
        val resp = SendAuth.Resp().apply { this.code = code; state = "wechat_sdk_myy_login"; errCode = BaseResp.ErrCode.ERR_OK }
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also { resp.toBundle(it) }.apply { putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG) }
        })
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            AppDriver.server()
            val result = JUnitCore.runClasses(AppLauncher::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
