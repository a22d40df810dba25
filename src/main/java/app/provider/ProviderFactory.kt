/*
 * Acts as a no-argument function whose integer kind, fixed at construction, selects what invoke
 * produces. The possible results are network clients, new Compose mutable states with set starting
 * values, theme and font defaults, map options, an image disk cache configuration sized from the
 * volume, a Unit serial descriptor, or SQLite methods found by reflection. Cases that call a
 * constructor or mutableStateOf build a new object on every invoke, while holder cases hand back
 * their existing instance.
 */
package app.provider

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.StatFs

import androidx.compose.runtime.mutableStateOf

import app.cache.DiskCacheConfig
import app.files.CacheSetup
import app.di2.RoleState
import app.ui.state.ComposableHelper
import app.ui.state.DefaultHolder
import app.ui.state.ObjectHolder
import app.http.HttpClient
import app.http.HttpClientBuilder
import app.imageloader.ConfigHolder
import app.imageloader.ExtraHolder
import app.imageloader.LocalImageLoaderHolder
import app.maps.CameraController
import app.maps.MapsOptionsFactory
import app.services.ServiceTarget
import app.sqlite.ReflectionCache
import app.state.StateCollector
import app.theme.SKFontAileleri as FontFamilySet
import app.theme.Theme
import app.ui.motion.LocalProvider

import network.CallFactoryNetworkClient
import network.ServiceEntry

import com.google.android.gms.maps.GoogleMapOptions

import java.lang.reflect.Method
import java.util.ServiceConfigurationError

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

class ProviderFactory(

    val kind: Int,
) : () -> Any? {

    /**
     * The owner argument is dropped; only kind is stored.
     */
    constructor(owner: Any?, kind: Int) : this(kind)

    /**
     * buildSerialDescriptor in case 23 is marked InternalSerializationApi, hence the opt-in.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Any? {
        // Any kind outside 0 to 28 falls through to DefaultHolder.instance.
        return when (kind) {
            // Case 0 wraps a new HttpClient in CallFactoryNetworkClient; cases 1 to 3 return a
            // bare new HttpClient.
            0 -> CallFactoryNetworkClient(HttpClient(HttpClientBuilder()))
            1 -> HttpClient(HttpClientBuilder())
            2 -> HttpClient(HttpClientBuilder())
            3 -> HttpClient(HttpClientBuilder())
            4 -> mutableStateOf<Any?>(null)
            5 -> {
                // Service lookup over the fixed set of bundled implementations
                val iterator = try {
                    // The implementation list is fixed at one ServiceEntry; any failure while
                    // building it is rethrown as ServiceConfigurationError.
                    arrayOf(ServiceEntry()).asList().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                StateCollector.fromList(iterator.asSequence().toList())
            }
            6 -> {
                val iterator = try {
                    emptyArray<ServiceTarget>().asList().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                StateCollector.fromList(iterator.asSequence().toList())
            }
            7 -> Unit
            8 -> true
            9 -> {
                LocalProvider.compositionLocal
                false
            }
            10 -> Theme.DEFAULT
            11 -> FontFamilySet.DEFAULT
            12 -> 2
            13 -> {
                // As in cases 9 and 20, the first property read is discarded and only the last
                // expression is returned.
                CameraController.saver
                MapsOptionsFactory.create()
            }
            14 -> GoogleMapOptions()
            15 -> Unit
            // Cases 16 to 19 each return a separate new state per call, starting at
            // RoleState.Bugun, false, false and null.
            16 -> mutableStateOf(RoleState.Bugun)
            17 -> mutableStateOf(false)
            18 -> mutableStateOf(false)
            19 -> mutableStateOf<Any?>(null)
            20 -> {
                LocalImageLoaderHolder.LocalImageLoader
                ExtraHolder.instance
            }
            21 -> ConfigHolder.defaultValue
            22 -> {
                val fileSystem = CacheSetup.fileSystem
                val directory = CacheSetup.tempDirectory.resolve("coil3_disk_cache")
                // 2% of the volume, kept between 10 MB and 250 MB
                var maxSize = 10485760L
                try {
                    val file = directory.toFile()
                    // mkdir gives StatFs an existing path; its boolean result is ignored.
                    file.mkdir()
                    val stats = StatFs(file.absolutePath)
                    // Example: 4096-byte blocks times 16,000,000 blocks is 65,536,000,000 bytes,
                    // and 2% of that is 1,310,720,000, which is capped to 262,144,000. Any
                    // exception keeps the 10485760 floor.
                    maxSize = (0.02 * (stats.blockSizeLong * stats.blockCountLong)).toLong()
                        .coerceIn(10485760L, 262144000L)
                } catch (e: Exception) {
                }
                DiskCacheConfig(maxSize, fileSystem, directory)
            }
            23 -> buildSerialDescriptor("kotlin.Unit", StructureKind.OBJECT)
            // Case 24 never returns a value; invoking it always throws.
            24 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
            25 -> {
                var method: Method? = null
                try {
                    // Looks up SQLiteDatabase.getThreadSession by reflection and makes it
                    // accessible; any failure yields null instead of throwing.
                    val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
                    declaredMethod.isAccessible = true
                    method = declaredMethod
                } catch (e: Throwable) {
                }
                method
            }
            26 -> {
                var method: Method? = null
                try {
                    // Takes the method held by the lazy ReflectionCache.threadSessionMethod and
                    // looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on its return type; a null method or any failure yields
                    // null.
                    val value = (ReflectionCache.threadSessionMethod as Lazy<*>).value as Method?
                    if (value != null) {
                        val returnType = value.returnType
                        if (returnType != null) {
                            method = returnType.getDeclaredMethod(
                                "beginTransaction",
                                Int::class.java,
                                SQLiteTransactionListener::class.java,
                                Int::class.java,
                                CancellationSignal::class.java,
                            )
                        }
                    }
                } catch (e: Throwable) {
                }
                method
            }
            // Cases 27, 28 and the else branch hand back existing holder instances rather than
            // building new ones.
            27 -> ComposableHelper.instance
            28 -> ObjectHolder.instance
            else -> DefaultHolder.instance
        }
    }
}
