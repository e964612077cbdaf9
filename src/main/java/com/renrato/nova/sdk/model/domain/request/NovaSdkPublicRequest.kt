/*
 * Builds the JSON body for SDK requests. It takes the store and operator fields from
 * NovaSdkPortal.config and adds the ticket code, so init must have run first.
 */
package com.renrato.nova.sdk.model.domain.request

import com.renrato.nova.sdk.NovaSdkPortal
import org.json.JSONObject

class NovaSdkPublicRequest(val code: String) {
    fun toJson(): String = with(NovaSdkPortal.config) {
        JSONObject(
            mapOf(
                "poiId" to poiId, "thirdStoreId" to thirdStoreId, "thirdStoreName" to thirdStoreName,
                "thirdOperatorId" to thirdOperatorId, "thirdOperatorName" to thirdOperatorName, "code" to code,
            ),
        ).toString()
    }
}
