/*
 * Stand-in for the Play services side of the fused location provider. play-services-location's client asks
 * Google Play services' location service, which this host lacks: there every lastLocation fails ("API:
 * LocationServices.API is not available on this device"). A test that calls [FusedLocationStandIn.install]
 * gets this plain service instead, bound as the client binds Play services' own (by its start action): its
 * last known position is the one the test hands [FusedLocationStandIn.lastLocation] (none until then, as on a
 * phone without a fix), and it sends no fixes. Play services counts as present until [FusedLocationStandIn.uninstall]. Written for
 * play-services-location 21.4.0 and play-services-base/-basement 18.9.0, whose Play services entry points are
 * the interfaces used here. Compiled with the tests only: a phone has the real service.
 */
package stubs.location

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.Bundle
import android.os.IInterface
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.internal.GoogleApiManager
import com.google.android.gms.common.internal.GmsClientSupervisor
import com.google.android.gms.common.internal.IGmsCallbacks
import com.google.android.gms.common.internal.IGmsServiceBroker
import com.google.android.gms.common.internal.zao
import com.google.android.gms.internal.location.zzu
import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object FusedLocationStandIn {
    private const val GMS = "com.google.android.gms"

    /** The device's last known position, as the test hands it; null while none is known. */
    @Volatile var lastLocation: Location? = null

    /** The application of the test that installed the stand-in: a later test's calls get no position. */
    @Volatile private var installedFor: Application? = null

    /** Makes Play services present for [app] and lets the location client bind this service. */
    fun install(app: Application) {
        lastLocation = null
        installedFor = app
        // The API manager binds through the application it was made for: this test's gets its own.
        dropManager()
        // It checks Play services' presence before it binds, and remembers the answer.
        val manager = GoogleApiManager.zaa(app)
        GoogleApiManager::class.java.declaredFields.single { it.type == zao::class.java }.apply { isAccessible = true }
            .set(manager, zao(object : GoogleApiAvailability() {
                override fun isGooglePlayServicesAvailable(context: Context, minApkVersion: Int) = ConnectionResult.SUCCESS
            }))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage(GMS),
            ComponentName(GMS, "GoogleLocationManagerService"),
            binder(IGmsServiceBroker::class.java, "com.google.android.gms.common.internal.IGmsServiceBroker") { name, args ->
                // The broker hands the client the location service.
                if (name == "getService") (args[0] as IGmsCallbacks).onPostInitComplete(ConnectionResult.SUCCESS, service, Bundle())
                null
            },
        )
    }

    /** Puts Play services back as this host has them (absent) for the tests that follow: their API manager is made anew. */
    fun uninstall() {
        lastLocation = null
        dropManager()
    }

    /** The API manager and the bind supervisor are one per process, made for the first test's application: both go. */
    private fun dropManager() {
        GoogleApiManager::class.java.declaredFields.single { it.type == GoogleApiManager::class.java }.apply { isAccessible = true }.set(null, null)
        GmsClientSupervisor::class.java.declaredFields.single { Modifier.isStatic(it.modifiers) && GmsClientSupervisor::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.set(null, null)
    }

    /** The location service: the client without the newer features reads the last position through zzs. */
    private val service = binder(zzu::class.java, "com.google.android.gms.location.internal.IGoogleLocationManagerService") { name, _ ->
        if (name == "zzs") lastLocation?.takeIf { installedFor === RuntimeEnvironment.getApplication() } else null
    }

    /** A local binder whose interface [descriptor] is a [type] answering through [answer]. */
    private fun <T : IInterface> binder(type: Class<T>, descriptor: String, answer: (String, Array<out Any?>) -> Any?): Binder {
        val binder = Binder()
        val local = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, args ->
            when (method.name) {
                "asBinder" -> binder
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "stand-in ${type.simpleName}"
                else -> answer(method.name, args ?: emptyArray())
            }
        })
        binder.attachInterface(local, descriptor)
        return binder
    }
}
