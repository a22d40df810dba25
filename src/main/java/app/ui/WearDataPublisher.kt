package app.ui

import android.content.Context
import androidx.glance.appwidget.updateAll
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataMapRequest
import com.google.android.gms.wearable.Wearable
import kotlinx.coroutines.tasks.await
import logging.Logger

/**
 * Pushes the active order and the wallet balance to the watch as urgent DataItems and
 * refreshes the home-screen widgets.
 *
 * Path schema:
 *   /sk/active-order  → trackingNumber, status, dropoff, ts
 *   /sk/wallet        → balance, ts
 */
class WearDataPublisher(private val context: Context) {

    /**
     * Created on first publish, so building the publisher alone never touches Wearable services.
     */
    private val dataClient: DataClient by lazy { Wearable.getDataClient(context) }

    suspend fun publishActiveOrder(snapshot: app.ui.ActiveOrderSnapshot?) {
        runCatching {
            // putDataItem replaces the whole item at this path, so a null snapshot leaves only ts
            // and removes the earlier order keys.
            val req = PutDataMapRequest.create("/sk/active-order").apply {
                dataMap.apply {
                    if (snapshot != null) {
                        putString("trackingNumber", snapshot.trackingNumber)
                        putString("status", snapshot.status)
                        putString("dropoff", snapshot.dropoffAddress)
                    }
                    // ts differs on every call, so the item always changes and the Data Layer
                    // reports it even when the order fields repeat.
                    putLong("ts", System.currentTimeMillis())
                }
            }.asPutDataRequest().setUrgent()
            // Any failure, including a missing watch connection, is logged and swallowed, so this
            // method never throws to the caller.
            dataClient.putDataItem(req).await()
        }.onFailure { it.logDebug() }
    }

    suspend fun publishWallet(balance: Double?) {
        runCatching {
            val req = PutDataMapRequest.create("/sk/wallet").apply {
                dataMap.apply {
                    // A null balance writes no balance key, which removes the earlier balance from
                    // the item.
                    if (balance != null) putDouble("balance", balance)
                    putLong("ts", System.currentTimeMillis())
                }
            }.asPutDataRequest().setUrgent()
            dataClient.putDataItem(req).await()
        }.onFailure { it.logDebug() }
    }

    /**
     * Stores the active order for the widget, refreshes the widget and publishes the
     * order to the watch.
     */
    suspend fun updateActiveOrderWidget(order: app.order.ActiveOrderSnapshot?) {
        val snap = order?.let {
            app.ui.ActiveOrderSnapshot(
                trackingNumber = it.trackingNumber,
                status = it.status,
                dropoffAddress = it.dropoffAddress
            )
        }

        // The store is written before the refresh, so the widget renders the new values.
        context.getSnapshotDataStore2().updateData { current ->
            current.copy(
                activeOrderTracking = snap?.trackingNumber,
                activeOrderStatus = snap?.status,
                activeOrderAddress = snap?.dropoffAddress
            )
        }
        // A failed refresh is logged and does not stop the watch publish below.
        runCatching {
            AppContentSlot(0).updateAll(context)
        }.onFailure { it.logFatal() }

        publishActiveOrder(snap)
    }

    /**
     * Stores the wallet balance for the widget, refreshes the widget and publishes the
     * balance to the watch.
     */
    suspend fun updateWalletWidget(balance: Double?) {
        context.getSnapshotDataStore2().updateData { current ->
            current.copy(walletBalance = balance)
        }
        runCatching {
            AppContentSlot(1).updateAll(context)
        }.onFailure { it.logFatal() }

        publishWallet(balance)
    }
}

/** A failure goes to the app log with its stack trace. */
private fun Throwable.logDebug() = Logger.logDebug(this)

private fun Throwable.logFatal() = Logger.logFatal(this)
