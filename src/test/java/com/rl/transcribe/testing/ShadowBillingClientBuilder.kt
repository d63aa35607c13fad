package com.rl.transcribe.testing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.StoreStandIn
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * The one seam to the store stand-in (registered for every test in robolectric.properties): the
 * app's own BillingClient.newBuilder(context).setListener(..)...build() runs unchanged, and build()
 * returns stubs/java's StoreStandIn instead of the client that binds to the Play Store app.
 */
@Implements(BillingClient.Builder::class)
class ShadowBillingClientBuilder {
    @RealObject
    lateinit var builder: BillingClient.Builder

    private var listener: PurchasesUpdatedListener? = null

    @Implementation
    fun setListener(listener: PurchasesUpdatedListener): BillingClient.Builder {
        this.listener = listener
        return builder
    }

    @Implementation
    fun build(): BillingClient = StoreStandIn(listener!!)
}
