/*
 * Looks up child views by id within one root view.
 */
package holder

import android.view.View

open class NovaSdkBaseViewHolder(private val rootView: View) {
    fun findView(id: Int): View? = rootView.findViewById(id)
}
