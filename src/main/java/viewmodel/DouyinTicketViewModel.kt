/*
 * Holds the Douyin ticket screen's results as LiveData. verifyCode queries the ticket and puts the
 * returned data in scanResult, or the error message in verifyEvent.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renrato.nova.sdk.NovaSdkPortal
import network.request.ApiDefinition

class DouyinTicketViewModel : ViewModel() {
    val scanResult = MutableLiveData<String>()
    val verifyEvent = MutableLiveData<String>()

    fun verifyCode(code: String) {
        NovaSdkPortal.enqueue(ApiDefinition.QUERY_DOUYIN_TICKET, code, verifyEvent::setValue) {
            scanResult.value = it as String
        }
    }
}
