/*
 * Title bar built in code as three clickable text cells: a back arrow, the host Activity's title,
 * and an empty right cell. Each cell forwards its clicks, by position, to the single registered
 * listener. Clicks made before a listener is set are ignored.
 */
package com.renrato.nova.sdk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

class NovaTitleBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: TitleBarClickListener? = null

    init {
        // The title is null when the context is not an Activity, which leaves the middle cell
        // blank.
        listOf("<", (context as? Activity)?.title, "").forEachIndexed { index, text ->
            val view = TextView(context)
            view.text = text
            view.setOnClickListener {
                when (index) {
                    0 -> listener?.onBack(it)
                    1 -> listener?.onTitleClick(it)
                    else -> listener?.onRightClick(it)
                }
            }
            // Zero width with weights 1, 4 and 1 gives the title four sixths of the bar.
            addView(view, LayoutParams(0, LayoutParams.WRAP_CONTENT, if (index == 1) 4f else 1f))
        }
    }

    fun setOnTitleBarClickListener(listener: TitleBarClickListener) {
        this.listener = listener
    }

    interface TitleBarClickListener {
        fun onBack(view: View)

        fun onRightClick(view: View)

        fun onTitleClick(view: View)
    }
}
