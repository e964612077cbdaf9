/*
 * Codes containing "amap" in any case map to Amap, for example AMAP1; all other codes map to
 * Douyin.
 */
package parser

import com.renrato.nova.sdk.constants.enums.OrderChannelType

object OrderChannelParser {
    fun parse(code: String): OrderChannelType =
        if (code.contains("amap", ignoreCase = true)) OrderChannelType.Amap else OrderChannelType.Douyin
}
