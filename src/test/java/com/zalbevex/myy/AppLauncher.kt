package com.zalbevex.myy

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program's start under Robolectric (the host here): launches the manifest's launcher
 * through App, then runs the steps given in myy.steps (separated by ';'):
 * login:PHONE (before the start), click:TEXT, clickId:ID, type:ID=TEXT, swipe:ID=DX (pixels, negative
 * to the left), back, wait:MS, show. Each screen reached is printed
 * and photographed into target/screens. Run by start.sh; not a test (surefire skips the name).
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
        // A logged-in user's start has the privacy statement accepted: App starts the SDKs (the IM among them).
        if (steps.any { it.startsWith("login:") }) App.instance.initApp()
        driver.launch()
        driver.settle(1000)
        var last = driver.show()
        for (step in steps.filter { !it.startsWith("login:") }) {
            println("-> $step")
            val arg = step.substringAfter(':', "")
            when (step.substringBefore(':')) {
                "click" -> driver.click(arg)
                "clickId" -> driver.clickId(arg)
                "type" -> driver.type(arg.substringBefore('='), arg.substringAfter('='))
                "swipe" -> driver.swipe(arg.substringBefore('='), arg.substringAfter('=').toFloat())
                "back" -> driver.back()
                "wait" -> driver.settle(arg.toLong())
                "show" -> {}
                else -> error("unknown step $step")
            }
            driver.settle(1000)
            val screen = if (driver.current == null) "(the app has finished)" else driver.show()
            if (screen == last && step != "show") println("   (same screen)")
            last = screen
        }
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
