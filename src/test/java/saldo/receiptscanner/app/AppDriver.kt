package saldo.receiptscanner.app

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import saldo.auth.modules.AuthModule
import saldo.receiptscanner.app.ui.MainActivity
import saldo.stubserver.StubServer
import saldo.stubserver.StubStore

/**
 * The stand-in server of the app's tests, started before the app is created (ExpenseTrackerApp's onCreate reads
 * saldo.server), and the sign-in by e-mail code through the library the app initialised, with the code read from
 * the stand-in's codes.txt as a person reads the mail.
 */
object StandIn {
    private val http = OkHttpClient()

    val server: StubServer by lazy { StubServer().start().also { System.setProperty("saldo.server", it.url) } }

    fun codeFor(email: String): String =
        File(StubStore.outputDir, "codes.txt").readLines().last { it.startsWith("$email ") }.substringAfter(' ')

    fun signIn(email: String) {
        AuthModule.instance.requestConfirmationCode(email).awaitIdling()
        AuthModule.instance.authWithConfirmationCode(codeFor(email).toLong()).awaitIdling()
    }

    /** Another device signs in with the same e-mail: its access token and the user the server sent it. */
    fun signInElsewhere(email: String): Pair<String, JsonObject> {
        post("/admin-api/v1/user/auth/email", "{\"email\": \"$email\"}")
        val request = Request.Builder().url(server.url + "/admin-api/v1/user/auth/confirmation")
            .post("{\"code\": ${codeFor(email)}, \"device\": \"other\"}".toRequestBody("application/json".toMediaType()))
        val answer = http.newCall(request.build()).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        return answer.getAsJsonObject("jwt").get("accessToken").asString to answer.getAsJsonObject("user")
    }

    /** POSTs to a stand-in server route (control routes, realtime publishing, another device's sync). */
    fun post(path: String, body: String = "{}", token: String? = null): Int {
        val request = Request.Builder().url(server.url + path).post(body.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("token", it) }
        return http.newCall(request.build()).execute().use { it.code }
    }
}

/** Waits for an Rx answer while the main looper runs (the auth flow posts to it). */
fun <T : Any> Single<T>.awaitIdling(): T {
    val result = subscribeOn(Schedulers.io()).toFuture()
    while (!result.isDone) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    return result.get()
}

/** The app's tests driving MainActivity's screens by taps and typed text, as a person does. */
abstract class AppDriver {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() {
            StandIn.server
        }
    }

    protected lateinit var activity: MainActivity
    protected val nav: NavController get() = activity.findNavController(R.id.baseNavHost)

    private var started = false

    /** The launcher activity, started as the app starts. */
    protected fun start(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java).setup().get().also { activity = it; started = true }

    /** A running sync of the app ends with its test: a later test's sign-in in this JVM would otherwise answer its requests. */
    @After
    fun syncEnded() {
        if (started) until("the app's sync ended") {
            WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SyncWorker").get().none { it.state == WorkInfo.State.RUNNING }
        }
    }

    /** A free user's start opens the trial paywall; its close button opens main. */
    protected fun closeTrialPaywall() {
        at(R.id.freeTrialPaywallFragment)
        click(R.id.btnClose)
        until("main screen") { nav.currentDestination?.id == R.id.mainFragment && view<View>(R.id.btnMainAction) != null }
    }

    protected fun idle(times: Int = 1) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Idles until the condition holds (Room, the server, the use cases and the app's work answer off the main thread). */
    protected fun until(what: String, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) { idle(); if (runCatching(condition).getOrDefault(false)) return }
        throw AssertionError("timed out: $what (at ${nav.currentDestination?.label})")
    }

    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The view with this id on the topmost screen or dialog that holds one. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : View> view(id: Int): T? =
        fragments(activity.supportFragmentManager).reversed()
            .filter { it.isResumed }
            .firstNotNullOfOrNull { (it.view?.findViewById<View>(id) ?: (it as? DialogFragment)?.dialog?.findViewById(id)) } as T?

    /** A person's tap: a moment after the last one (the app's safe-click listeners drop quick repeats). */
    protected fun click(id: Int) {
        until("view $id to click") { view<View>(id)?.isEnabled == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        view<View>(id)!!.performClick()
        idle(3)
    }

    protected fun type(id: Int, text: String) {
        val field = view<View>(id)!!.let { it as? EditText ?: it.findEditText()!! }
        field.requestFocus()
        field.setText(text)
        idle(3)
    }

    private fun View.findEditText(): EditText? = when (this) {
        is EditText -> this
        is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findEditText() }
        else -> null
    }

    protected fun texts(root: View?): List<String> = when (root) {
        is TextView -> listOf(root.text.toString())
        is android.view.ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun listed(): List<String> = view<RecyclerView>(R.id.rvExpenses)?.let { texts(it) }.orEmpty()

    /** The row of a list that shows this text. */
    protected fun row(listId: Int, text: String): View? = view<RecyclerView>(listId)?.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.firstOrNull { row -> text in texts(row) }
    }

    protected fun clickRow(listId: Int, text: String, inner: Int = View.NO_ID) {
        until("row '$text'") { row(listId, text) != null }
        row(listId, text)!!.let { it.findViewById<View>(inner) ?: it }.performClick()
        idle(3)
    }

    protected fun at(destination: Int) = until("screen ${activity.resources.getResourceEntryName(destination)}") {
        nav.currentDestination?.id == destination
    }

    /** A new expense by hand from main's action button: its merchant typed in, saved, back on main. */
    protected fun createExpense(merchant: String) {
        click(R.id.btnMainAction)
        click(R.id.tvCreateManually)
        at(R.id.expenseDetailsFragment)
        until("expense details") { view<View>(R.id.merchantView) != null }
        type(R.id.merchantView, merchant)
        click(R.id.btnSave)
        at(R.id.mainFragment)
    }
}
