/*
 * Robolectric tests for the Douyin ticket input screen, run against a local TicketServer. confirm
 * opens a fresh activity, types a code and clicks confirm. It then alternates sleeping with idling
 * the main looper so Volley's background reply gets delivered, and reports whether the screen
 * finished. Both tests share the toasts list, which config.toastMaker fills.
 */
package com.renrato.nova.sdk

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.renrato.nova.sdk.eventbus.NovaSdkEventBusManager
import com.renrato.nova.sdk.eventbus.NovaSdkVerifyRescanEvent
import com.renrato.nova.sdk.ui.douyin.DouyinTicketInputActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.TicketServer

@RunWith(RobolectricTestRunner::class)
class DouyinTicketInputTest {
    private val toasts = mutableListOf<String>()

    private fun open() = Robolectric.buildActivity(DouyinTicketInputActivity::class.java).setup()

    private fun confirm(code: String): Boolean {
        val activity = open().get()
        activity.findViewById<EditText>(R.id.et_douyin_ticket_code)!!.setText(code)
        activity.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // Twenty rounds of 50 ms give the network reply about a second to arrive.
        repeat(20) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity.isFinishing
    }

    @Test
    fun douyinCodesAreVerifiedOnTheServer() {
        val server = TicketServer(18321, listOf("DY123"))
        NovaSdkPortal.init(RuntimeEnvironment.getApplication(), NovaSdkConfig().apply {
            apiUrl = "http://127.0.0.1:18321"
            toastMaker = { toasts += it }
        })
        // Only the padded valid code succeeds, so input is trimmed. After that success the same
        // code is spent, so the next attempt fails, as do the blank and Amap inputs.
        assertEquals(listOf(true, false, false, false), listOf(" DY123 ", "DY123", " ", "AMAP1").map(::confirm))
        server.stop()
        assertEquals(false, confirm("DY456"))
        // Expected toasts in order: the server's msg for the spent code, then one for the blank
        // input, then one for the stopped server. The Amap code adds none.
        assertEquals(listOf("券码无效或已核销", "请输入核券券码", "当前无网络，请打开网络后重试"), toasts)
    }

    @Test
    fun rescanAndBackCloseTheScreenUntilItIsDestroyed() {
        val shown = open().get()
        val destroyed = open().destroy().get()
        val back = open().get()
        back.findViewById<ViewGroup>(R.id.v_title_bar)!!.getChildAt(0).performClick()
        assertEquals(true, back.isFinishing && !shown.isFinishing)
        NovaSdkEventBusManager.post(NovaSdkVerifyRescanEvent())
        assertEquals(listOf(true, false), listOf(shown, destroyed).map { it.isFinishing })
    }
}
