/*
 * Base for presenters that drive one screen's views from a ViewModel while observing the
 * Activity's lifecycle. Once added as an observer, onCreate stores the owner and then calls
 * setListeners and observeData in that order, so both can use lifecycleOwner. onDestroy cancels
 * the main-thread coroutine scope and clears the owner, so work launched there stops with the
 * screen.
 */
package com.renrato.nova.sdk.ui.base

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

abstract class NovaSdkBaseViewModelPresenter<VM : ViewModel>(
    val activity: FragmentActivity,
    val rootView: View,
    val viewModel: VM,
) : DefaultLifecycleObserver {
    val context: Context = activity
    var lifecycleOwner: LifecycleOwner? = null
    val coroutineScope = MainScope()

    abstract fun setListeners()

    abstract fun observeData()

    override fun onCreate(owner: LifecycleOwner) {
        lifecycleOwner = owner
        setListeners()
        observeData()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        coroutineScope.cancel()
        lifecycleOwner = null
    }

    fun bindClick(listener: (View) -> Unit, vararg views: View) {
        views.forEach { it.setOnClickListener(listener) }
    }

    fun close() = activity.finish()
}
