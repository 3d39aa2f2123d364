package saldo.receiptscanner.app

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import saldo.stubserver.StubServer
import java.io.File

/**
 * "Start" the app under Robolectric, its host: start the stand-in server (saldo.stubserver) on
 * loopback and point the app at it (saldo.server), launch the manifest's launcher activity, let
 * it open its first screen, print the texts on its screen and save the screen as a PNG
 * (target/screenshots/start.png).
 * Not a *Test, so a plain `mvn test` skips it: run it with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Before the app is created: its onCreate (initAuthModule) reads saldo.server.
            if (System.getProperty("saldo.server") == null) {
                System.setProperty("saldo.server", StubServer().start().url)
            }
            println("stand-in server: ${System.getProperty("saldo.server")}")
        }
    }

    @Test
    fun start() {
        val ctx = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = ctx.packageManager.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.packageName), 0
        ).firstOrNull()?.activityInfo?.name ?: error("the manifest names no launcher activity")
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(launcher) as Class<android.app.Activity>).setup().get()
        // The first screen opens once the auth state is worked out off the main thread.
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.window.decorView
        dump(root, 0)
        val out = File(System.getProperty("start.png", "target/screenshots/start.png")).absoluteFile
        out.parentFile.mkdirs()
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to $out (${root.width}x${root.height})")
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        if (text.isNotEmpty() || v.id != View.NO_ID) {
            val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
            println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text)
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

/** Plain main(): still JUnit underneath (Robolectric's only public entry is its JUnit runner). */
fun main() {
    val result = JUnitCore.runClasses(StartApp::class.java)
    result.failures.forEach { println(it.trace) }
    kotlin.system.exitProcess(if (result.wasSuccessful()) 0 else 1)
}
