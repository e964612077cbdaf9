/*
 * Holds the SDK's mutable settings: string credentials and store identifiers that default to
 * empty, optional operator and store names, a debug flag, an API base URL, and optional decoder,
 * toast and token-expiry hooks.
 */
package com.renrato.nova.sdk

import androidx.annotation.Keep
import androidx.core.util.Supplier
import com.renrato.nova.sdk.ui.scan.analyzer.IBarCodeDecoder

@Keep
class NovaSdkConfig {
    var appId = ""

    var appSecret = ""

    var thirdUid = ""

    var poiId = ""

    var thirdStoreId = ""

    var thirdOperatorId: String? = null

    var thirdStoreName: String? = null

    var thirdOperatorName: String? = null

    var debuggable = false

    var barcodeOrQrDecoder: Supplier<IBarCodeDecoder>? = null

    var toastMaker: ((String) -> Unit)? = null

    var apiUrl = "https://api.service.example"

    var onTokenExpired: (() -> Unit)? = null
}
