package app

import android.content.*
import android.content.pm.*
import android.graphics.Rect
import android.net.*
import android.os.*
import android.view.*
import android.view.inputmethod.*
import android.widget.*
import androidx.appcompat.widget.Toolbar
import app.cast.CastCallbackAdapter as A
import app.media.bridge.MultiAdapter as M
import app.media.*
import app.runnables.*
import java.util.concurrent.*
import java.util.concurrent.TimeUnit.*
import kotlin.coroutines.*
import menu.*
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.*
import org.robolectric.shadows.*
import textinput.EditingState as E
import textinput.InputConfiguration as C
import ui.*

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UiPiecesTest.Imm::class])
class UiPiecesTest {
    @Implements(InputMethodManager::class)
    class Imm : ShadowInputMethodManager() {
        @Implementation
        override fun restartInput(view: View?) { restarts++ }
    }

    companion object { var restarts = 0 }

    val ctx = RuntimeEnvironment.getApplication()
    val plugin = io.flutter.plugin.editing.i(View(ctx))
    val input = M(0, plugin)
    val reply = dart.DartSide.Reply()

    fun idle(ms: Long) = ShadowLooper.idleMainLooper(ms, MILLISECONDS)
    fun task(owner: Any?, target: Any?, payload: Any?, id: Int) = MultiTaskRunner(owner, target, payload, id).run()
    fun mode(id: Int, target: Any?, argument: Any?) = ActionRunnable(id, target, argument).run()

    @Test
    fun newClientThenRestarts() {
        val seed = E("ab", -1, -1)
        input.setClient(5, C(C.Autofill(seed)))
        assertEquals(listOf(2, 5, seed, seed, listOf(plugin), true),
            listOf(plugin.e_2.type, plugin.e_2.id, plugin.h.state, plugin.g.editState, plugin.h.listeners, plugin.i))
        // The restart flag, the same composing text, other text, another length, no old region.
        for ((n, s) in listOf(1 to E("abc", 0, 2), 1 to E("xabc", 1, 3), 2 to E("xacc", 1, 3),
                3 to E("ac", 0, 1), 4 to E("a", 1, 1), 4 to E("b", 0, 1))) {
            input.setEditingState(s)
            assertEquals(listOf(n, s), listOf(restarts, plugin.h.state))
        }
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun clipRectScaledOutwards() {
        val m = DoubleArray(16)
        m[0] = 1.0; m[5] = 1.0; m[15] = 1.0; m[12] = -1.3; m[13] = 2.2
        input.setEditableSizeAndTransform(10.2, 5.0, m)
        assertEquals(Rect(-3, 4, 18, 15), plugin.m)
    }

    @Test
    fun keyReplyAndContent() {
        val key = ActionDispatcher(0, e0.q_2(W.p { reply.value = it }, null, 0))
        key.reply(JSONObject("{handled:true}"))
        assertEquals(true, reply.value)
        key.reply(JSONObject())
        assertEquals(false, reply.value)
        val match = ActionDispatcher(0, arrayOf(TextView::class.java))
        assertEquals(listOf(true, false), listOf(match.run(EditText(ctx)), match.run(View(ctx))))
        val info = InputContentInfo(Uri.parse("content://k"), ClipDescription("", arrayOf("image/gif")), null)
        val view = m.u_2(arrayOf("image/*"))
        val opts = Bundle()
        assertTrue(ActionDispatcher(0, view).commitContent(B1.e(G.h_2(info), 0), 1, opts))
        val got = view.received[0]
        assertEquals(listOf(info, 0, info.contentUri, 2), listOf(got.extras.get("androidx.core.view.extra.INPUT_CONTENT_INFO"),
            opts.size(), got.clip.getItemAt(0).uri, got.source))
    }

    @Test
    fun hoverClosesTheNextMenuAfter200ms() {
        val root = MenuModel()
        val sub = MenuModel()
        val popup = CascadingPopup(Handler(Looper.getMainLooper()))
        popup.showingMenus += listOf(ShownMenu(root), ShownMenu(sub))
        val hover = M(0, popup)
        hover.onItemHoverEnter(sub, null)
        hover.onItemHoverEnter(root, null)
        idle(199)
        assertFalse(sub.closed)
        idle(1)
        assertTrue(sub.closed)
        sub.closed = false
        hover.onItemHoverEnter(root, null)
        hover.onItemHoverExit(root, null)
        idle(300)
        assertFalse(sub.closed)
    }

    @Test
    fun menuAndDialogCallbacks() {
        val got = ArrayList<Any?>()
        val callback = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PresenterCallback::class.java)) { _, _, a -> got += a[0]; true }
        val root = MenuModel()
        val sub = SubMenuModel(root, object : MenuEntry {})
        val presenter = A(0, MenuPresenter(root, callback as PresenterCallback))
        presenter.onCloseMenu(root, false)
        assertFalse(root.closed || presenter.onOpenSubMenu(root))
        presenter.onCloseMenu(sub, true)
        assertTrue(root.closed && presenter.onOpenSubMenu(sub))
        val toolbar = Toolbar()
        val view = toolbar.p
        val menuView = M(0, view)
        view.mOnMenuItemClickListener = M(0, toolbar)
        view.mMenuBuilderCallback = A(0, toolbar)
        assertFalse(menuView.onMenuItemSelected(null, null) || view.mMenuBuilderCallback.onMenuItemSelected(null, null))
        menuView.onMenuModeChange(null)
        toolbar.mMenuHostHelper.providers += object : menuhost.MenuProviderEntry {}
        assertThrows(NullPointerException::class.java) { menuView.onMenuItemSelected(null, null) }
        assertThrows(NullPointerException::class.java) { menuView.onMenuModeChange(null) }
        val sheet = R.SheetDialog()
        sheet.dismissListener = DialogInterface.OnDismissListener { got += it }
        R.DialogTask(sheet, 0).run()
        assertEquals(listOf(root, sub, sub, null), got)
    }

    @Test
    fun fileSelection() {
        val intent = Intent()
        A.applyMimeFilter(intent, files.FileTypes(listOf("image/png"), listOf("png", "jpg", "zzz")))
        A.putInitialUri("content://x", intent)
        assertEquals(listOf("*/*", setOf("image/png", "image/jpeg"), Uri.parse("content://x")), listOf(intent.type,
            intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toSet(), intent.getParcelableExtra("android.provider.extra.INITIAL_URI")))
        val activity = Robolectric.setupActivity(host.HostActivity::class.java)
        val binding = PluginActivityBinding(activity)
        val selector = A(0, binding)
        val uri = Uri.parse("content://f")
        val cursor = org.robolectric.fakes.RoboCursor()
        cursor.setColumnNames(listOf("_display_name", "_size"))
        cursor.setResults(arrayOf(arrayOf<Any>("a", 3)))
        shadowOf(activity.contentResolver).setCursor(cursor)
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { "abc".byteInputStream() }
        val file = selector.onFileSelected(uri)
        assertEquals(listOf("a", 3, null, "abc", "abc"),
            listOf(file.name, file.size, file.error, String(file.bytes), java.io.File(file.path).readText()))
        // A name that leaves the copy's folder gets the placeholder path; no size, nothing.
        cursor.setResults(arrayOf(arrayOf<Any>("../x", 3)))
        val refused = selector.onFileSelected(uri)
        assertEquals(listOf("FILE_SELECTOR_EXCEPTION", files.ErrorCode.ILLEGAL_ARGUMENT_EXCEPTION), listOf(refused.path, refused.error.code))
        cursor.setResults(arrayOf(arrayOf("a", null)))
        assertNull(selector.onFileSelected(uri) ?: A(0, null).onFileSelected(uri))
        cursor.setColumnNames(listOf("_display_name"))
        cursor.setResults(arrayOf(arrayOf<Any>("a")))
        assertNull(selector.onFileSelected(uri))
        activity.binding = binding
        selector.startActivityForFile(intent, 7) { code, _ -> reply.value = code }
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(intent, 5, null)
        assertEquals(listOf(7, 5, 0), listOf(started.requestCode, reply.value, binding.resultListeners.size))
        assertThrows(Exception::class.java) { A(0, null).startActivityForFile(intent, 7, null) }
    }

    @Test
    fun webRtcTasks() {
        task(org.webrtc.audio.JavaAudioDeviceModule(), P4.u_2(Handler(Looper.getMainLooper())), B4.k_2(reply), 3)
        idle(0)
        assertTrue(reply.done)
        val queued = ArrayList<Runnable>()
        val error = W.j0_2("")
        M(0, video.VideoSinkHost({ queued += it }, null)).onError(error)
        assertSame(error, (queued[0] as com.cloudwebrtc.webrtc.utils.a_2).r)
    }

    @Test
    fun emojiFontLoadOrFailure() {
        val callback = object : X.j_2() {
            override fun D(failure: Throwable) { reply.value = failure.message }
            override fun onLoaded(font: Any) { reply.value = String(font as ByteArray) }
        }
        val load = { ThreadPoolExecutor(1, 1, 0, SECONDS, LinkedBlockingQueue()).also { task(L1.a_2(ctx), callback, it, 2) } }
        assertTrue(load().isShutdown)
        assertEquals("EmojiCompat font provider not available on this device.", reply.value)
        val font = ResolveInfo().apply { providerInfo = ProviderInfo().apply { authority = "emoji"; applicationInfo = ApplicationInfo().apply { flags = 1 } } }
        shadowOf(ctx.packageManager).addResolveInfoForIntent(Intent("androidx.content.action.LOAD_EMOJI_FONT"), font)
        shadowOf(ctx.contentResolver).registerInputStreamSupplier(Uri.parse("content://emoji")) { "font".byteInputStream() }
        assertTrue(load().awaitTermination(5, SECONDS))
        assertEquals("font", reply.value)
    }

    @Test
    fun smallPieces() {
        val key = object : CoroutineContext.Key<CoroutineContext.Element> {}
        val job = object : AbstractCoroutineContextElement(key), app.jobs.JobElement {}
        assertEquals(listOf("ff", job, null), listOf(ByteHexMapper(0).apply((-1).toByte()), ByteHexMapper(1).apply(job),
            ByteHexMapper(1).apply(object : AbstractCoroutineContextElement(key) {})))
        assertEquals("/09:#*+".map { it in "09#*" }, "/09:#*+".map { M.isPhoneKeyChar(it.code) })
        assertEquals("AES/GCM/NoPadding", (M(0, security.CipherFactory()).getInstance("AES/GCM/NoPadding") as javax.crypto.Cipher).algorithm)
        fun run(block: suspend () -> Unit) = block.startCoroutine(Continuation(EmptyCoroutineContext) { it.getOrThrow() })
        var escaped: flow.ValueCollector? = null
        run { M { emit(1); escaped = this }.collect(object : flow.ValueCollector { override suspend fun emit(value: Any?) { reply.value = value } }) }
        assertEquals(1, reply.value)
        assertThrows(IllegalStateException::class.java) { run { escaped!!.emit(2) } }
    }

    @Test
    fun queueModes() {
        val queue = b4.d_2()
        val ran = ArrayList<Int>()
        val started = Semaphore(0)
        mode(27, queue, b4.c_2 { ran += 1 })
        mode(28, queue, started)
        assertTrue(ran.isEmpty() && queue.C === started)
        queue.A = 0
        mode(27, queue, b4.c_2 { ran += 2 })
        queue.D = true
        mode(27, queue, b4.c_2 { ran += 3 })
        mode(28, queue, started)
        assertEquals(listOf(listOf(1, 2), 2), listOf(ran, started.availablePermits()))
    }
}
