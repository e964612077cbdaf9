/*
 * Names the two order channels a ticket code can belong to.
 */
package com.renrato.nova.sdk.constants.enums

enum class OrderChannelType {
    Douyin,
    Amap,
}
