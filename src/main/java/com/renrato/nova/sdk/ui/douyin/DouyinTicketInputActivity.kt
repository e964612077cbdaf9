/*
 * Hosts the Douyin ticket input screen. It inflates the layout and gets its ViewModel from
 * ViewModelProvider, so the ViewModel outlives configuration changes. It then attaches a presenter
 * as a lifecycle observer, which wires up the decor view.
 */
package com.renrato.nova.sdk.ui.douyin

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.renrato.nova.sdk.R
import com.renrato.nova.sdk.ui.douyin.presenter.DouyinTicketInputPresenter
import viewmodel.DouyinTicketViewModel

class DouyinTicketInputActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.nova_sdk_activity_douyin_ticket_input)
        val viewModel = ViewModelProvider(this)[DouyinTicketViewModel::class.java]
        lifecycle.addObserver(DouyinTicketInputPresenter(this, window.decorView, viewModel))
    }
}
