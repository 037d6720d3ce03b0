package com.galnevex.businesssdk.service

/** The host's side of a purchase the page asks for. */
interface PaymentListener {
    fun onPaymentRequested(albumId: String, packageId: String)
}
