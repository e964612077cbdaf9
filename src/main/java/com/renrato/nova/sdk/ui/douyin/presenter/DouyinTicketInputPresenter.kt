/*
 * Runs a screen where the user types a Douyin ticket code and submits it for verification. The
 * confirm button is enabled whenever the field holds text. On click, the code is trimmed, checked
 * and passed to the view model, and each scan result the view model publishes is handed to
 * NovaSdkPortal to start verification. The presenter registers on the SDK event bus in onCreate
 * and unregisters in onDestroy, and a verify-success or rescan event closes the screen.
 */
package com.renrato.nova.sdk.ui.douyin.presenter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.fshows.android.stark.utils.FsLogUtil
import com.google.common.eventbus.Subscribe
import com.renrato.nova.sdk.NovaSdkPortal
import com.renrato.nova.sdk.R
import com.renrato.nova.sdk.constants.enums.OrderChannelType
import com.renrato.nova.sdk.eventbus.NovaSdkEventBusManager
import com.renrato.nova.sdk.eventbus.NovaSdkVerifyRescanEvent
import com.renrato.nova.sdk.eventbus.NovaSdkVerifySuccessEvent
import com.renrato.nova.sdk.ui.base.NovaSdkBaseViewModelPresenter
import com.renrato.nova.sdk.widget.NovaTitleBarView
import holder.NovaSdkBaseViewHolder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import parser.OrderChannelParser
import util.KeyboardUtil
import util.ToastUtil
import viewmodel.DouyinTicketViewModel

class DouyinTicketInputPresenter(
    activity: FragmentActivity,
    rootView: View,
    viewModel: DouyinTicketViewModel,
) : NovaSdkBaseViewModelPresenter<DouyinTicketViewModel>(activity, rootView, viewModel) {

    /**
     * Lazy, so the views are looked up on first use rather than during construction.
     */
    private val viewHolder: ViewHolder by lazy {
        ViewHolder(rootView)
    }

    override fun setListeners() {
        viewHolder.titleBar.setOnTitleBarClickListener(object : NovaTitleBarView.TitleBarClickListener {
            override fun onBack(view: View) {
                // The keyboard is hidden before closing so it does not stay open over whatever
                // screen comes next.
                KeyboardUtil.hide(viewHolder.codeInput)
                close()
            }

            override fun onRightClick(view: View) {
            }

            override fun onTitleClick(view: View) {
            }
        })
        viewHolder.codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The button state follows the untrimmed text, so a field holding only "  "
                    // enables it, and the click handler then trims the text to empty and shows the
                    // prompt toast.
                    viewHolder.confirmButton.isEnabled = s.toString().isNotEmpty()
                }
            }
        })
        bindClick({
            val code = viewHolder.codeInput.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtil.show("请输入核券券码")
                return@bindClick
            }
            KeyboardUtil.hide(viewHolder.codeInput)
            // The channel is derived from the code text alone. For an Amap code the click only
            // hides the keyboard: no request is sent and no toast is shown.
            val channelType = OrderChannelParser.parse(code)
            // Amap codes are not sent for verification here
            if (channelType != OrderChannelType.Amap) {
                viewModel.verifyCode(code)
            }
        }, viewHolder.confirmButton)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // This pairs with the unregister in onDestroy, so the @Subscribe handlers below only
        // receive events while the screen exists.
        NovaSdkEventBusManager.register(this)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        coroutineScope.launch {
            // On every resume, the field is focused for typing only after a 300 ms wait inside
            // coroutineScope.
            delay(300)
            KeyboardUtil.show(viewHolder.codeInput)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // The keyboard is hidden and the presenter is taken off the bus before the base class
        // tears down.
        KeyboardUtil.hide(viewHolder.codeInput)
        NovaSdkEventBusManager.unregister(this)
        super.onDestroy(owner)
    }

    /**
     * The event bus calls this for each NovaSdkVerifySuccessEvent posted while the presenter is
     * registered.
     */
    @Subscribe
    fun handleVerifySuccessEvt(event: NovaSdkVerifySuccessEvent) {
        FsLogUtil.debug("handleVerifySuccessEvt")
        close()
    }

    @Subscribe
    fun handleRescanSuccessEvt(event: NovaSdkVerifyRescanEvent) {
        FsLogUtil.debug("handleRescanSuccessEvt")
        close()
    }

    override fun observeData() {
        // Without a lifecycle owner no observers are attached, so scan results and verify messages
        // go unhandled.
        val owner = lifecycleOwner ?: return
        viewModel.scanResult.observe(owner) {
            NovaSdkPortal.startExecuteVerifyDouyinTicket(context, it)
        }
        viewModel.verifyEvent.observe(owner) {
            ToastUtil.show(it)
        }
    }

    /**
     * Each cast requires the layout id to resolve to a view of that type, otherwise construction
     * throws.
     */
    class ViewHolder(rootView: View) : NovaSdkBaseViewHolder(rootView) {
        val titleBar: NovaTitleBarView = findView(R.id.v_title_bar) as NovaTitleBarView
        val codeInput: EditText = findView(R.id.et_douyin_ticket_code) as EditText
        val confirmButton: TextView = findView(R.id.btn_confirm) as TextView
    }
}
