/*
 * Marker interface with no members, for barcode decoder types.
 */
package com.renrato.nova.sdk.ui.scan.analyzer

interface IBarCodeDecoder
