/*
 * Sends each value of a collected flow to one handler, chosen by the integer kind fixed at
 * construction. The untyped target and value are cast to the types that handler expects, so a
 * wrong pairing of kind, target and value fails with a ClassCastException inside emit. The
 * handlers feed view-model state, a text relay, a channel, shared preferences, the membership
 * value or a push-token sync. Kind 3 instead records the value and aborts the collection, and kind
 * 6 only reads a DataStore again. Any kind outside 0 to 8 is treated as a courier location update.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.delivery

import android.util.Base64
import app.auth2.KuryeBasvuruState
import app.input.TextRelay
import app.expiry.MembershipManager
import app.membership.SubscriptionState
import com.google.android.gms.maps.model.LatLng
import com.fentazo.sadecekurye.MainActivity
import com.fentazo.sadecekurye.chat.ChatViewModel
import com.fentazo.sadecekurye.core.domain.model.ChatMessage
import com.fentazo.sadecekurye.feature.auth.presentation.KuryeBasvuruViewModel
import com.fentazo.sadecekurye.feature.tracking.data.LocationUpdate
import com.fentazo.sadecekurye.feature.tracking.presentation.TrackingViewModel
import com.fentazo.sadecekurye.musteri.A2AdresViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import org.json.JSONObject

internal class DispatchingCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {

    /**
     * Runs once per emitted value on the collecting coroutine; only kinds 2 (send) and 6 (first)
     * can suspend here.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val latLng = value as LatLng
                val viewModel = target as A2AdresViewModel
                // The centre is compared by exact double equality, so any difference, however
                // small, counts as a move.
                val current = viewModel.uiStateFlow.value
                // Only a move away from the shown centre changes the place; its address is then
                // resolved again.
                if (current.centerLat != latLng.latitude || current.centerLng != latLng.longitude) {
                    viewModel.setLocation(latLng.latitude, latLng.longitude, null)
                }
            }
            // Kind 1 passes each emitted string unchanged to the relay's output.
            1 -> (target as TextRelay).output.deliver(value as String)
            // Kind 2 swaps a null value for the NULL sentinel so it can travel as Any; send
            // suspends while the channel has no room.
            2 -> (target as SendChannel<Any>).send(value ?: NULL)
            3 -> {
                (target as Ref.ObjectRef<Any?>).element = value
                throw AbortFlowException(this)
            }
            4 -> {
                val form = value as KuryeBasvuruState
                val store = (target as KuryeBasvuruViewModel).draftStore
                // Kind 4 saves the whole form as a draft, and "var" marks that a draft exists.
                // Passing null to putString, as when no vehicle or licence class is chosen,
                // removes that key. apply updates memory at once and writes to disk in the
                // background.
                val editor = store.prefs.edit()
                editor.putBoolean("var", true)
                editor.putInt("step", form.step)
                editor.putString("ad", form.ad)
                editor.putString("soyad", form.soyad)
                editor.putString("telefon", form.telefon)
                editor.putString("email", form.email)
                editor.putString("sehir", form.sehir)
                editor.putString("ilce", form.ilce)
                editor.putString("tckn", form.tcKimlikNo)
                editor.putString("arac", form.aracTipi?.key)
                editor.putString("ehliyet", form.ehliyetSinifi?.key)
                editor.putString("ehliyetYili", form.ehliyetYili)
                // Stored as a set, so duplicate entries collapse and list order is lost.
                editor.putStringSet("musaitlik", form.gunlukMusaitlik.toSet())
                editor.putBoolean("nfc", form.nfcOnay)
                editor.putBoolean("kvkk", form.kvkkOnay)
                editor.apply()
            }
            5 -> {
                (value as Boolean)
                val activity = target as MainActivity
                com.google.firebase.messaging.FirebaseMessaging.getInstance().token
                    .addOnSuccessListener { token -> activity.syncToken(token) }
            }
            6 -> {
                // The store is read again (its cache follows the file) after a change was signalled.
                (target as androidx.datastore.core.DataStore<*>).data.first()
            }
            7 -> {
                val message = value as ChatMessage
                val viewModel = target as ChatViewModel
                val uiState = viewModel.uiState
                // Messages for any other order are dropped.
                if (message.orderId == viewModel.orderId) {
                    // A new list is built, so the copied state holds a different instance from the
                    // old one.
                    val messages = uiState.value.messages.toMutableList()
                    // Aynı id'li mesaj zaten listede ise tekrar eklenmez
                    if (messages.any { it.id == message.id }) return
                    messages.add(message)
                    uiState.value = uiState.value.copy(messages = messages)
                }
            }
            8 -> {
                // Kind 8: a null token gives SignedOut. A token with fewer than two dot-separated
                // parts, an unknown tier or any exception while parsing falls through to Free.
                val token = value as String?
                val membership = (target as MembershipManager).membership
                val state: SubscriptionState = if (token == null) {
                    SubscriptionState.SignedOut
                } else run parse@{
                    try {
                        val parts = token.split(".")
                        if (parts.size >= 2) {
                            // JWT payload'ı base64url -> base64 çevrilip eksik padding tamamlanır
                            var payload = parts[1].replace('-', '+').replace('_', '/')
                            // Example: a 10-character payload has 10 % 4 = 2 and gets "=="; 11
                            // characters get "="; a remainder of 0 or 1 adds nothing.
                            when (payload.length % 4) {
                                2 -> payload = payload + "=="
                                3 -> payload = payload + "="
                            }
                            // Flag 0 is Base64.DEFAULT.
                            val bytes = Base64.decode(payload, 0)
                            val json = JSONObject(String(bytes, Charsets.UTF_8))
                            val tier = json.optString("sub_tier", "free")
                            // sub_exp is accepted as a numeric string or a number. When it is
                            // missing, optString gives an empty string and optLong falls back to
                            // Long.MAX_VALUE, so the plan never expires. Otherwise seconds become
                            // milliseconds: 90 becomes 90000.
                            val expSeconds = json.optString("sub_exp").toLongOrNull()
                                ?: json.optLong("sub_exp", Long.MAX_VALUE)
                            val expiresAt = if (expSeconds != Long.MAX_VALUE) expSeconds * 1000L else Long.MAX_VALUE
                            if (tier == "basic") return@parse SubscriptionState.Basic(expiresAt)
                            if (tier == "pro") return@parse SubscriptionState.Pro(expiresAt)
                        }
                    } catch (e: Exception) {
                    }
                    SubscriptionState.Free
                }
                // Every emission overwrites the membership value, even when the token is repeated.
                membership.value = state
            }
            else -> {
                // Any other kind replaces the courier position atomically through update and
                // clears the stale flag, since a fresh position has just arrived.
                val update = value as LocationUpdate
                (target as TrackingViewModel).uiState.update {
                    it.copy(
                        courierLatitude = update.latitude,
                        courierLongitude = update.longitude,
                        locationStale = false,
                    )
                }
            }
        }
    }
}
