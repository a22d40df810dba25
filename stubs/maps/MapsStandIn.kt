/*
 * Stand-in for Google Play services' map renderer. play-services-maps only draws through Play services,
 * which this host lacks, so without it the app's maps stay empty and a camera move fails. A test that calls
 * [MapsStandIn.install] first hands the SDK this plain map instead: it draws nothing, but keeps each map's
 * camera, markers and listeners, so the app's map code runs as on a phone and the test can tap a marker
 * ([MapsStandIn.tap]) or drag the map ([MapsStandIn.drag], [MapsStandIn.lift]) as a user would. Written for play-services-maps 20.1.0, whose Play services entry
 * points are the interfaces used here. Compiled with the tests only: a phone has the real renderer.
 */
package stubs.maps

import android.content.Context
import android.view.View
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzaj
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.zzat
import com.google.android.gms.maps.internal.zzav
import com.google.android.gms.maps.internal.zzcc
import com.google.android.gms.maps.internal.zzd
import com.google.android.gms.maps.internal.zzf
import com.google.android.gms.maps.internal.zzp
import com.google.android.gms.maps.internal.zzt
import com.google.android.gms.maps.internal.zzv
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.CopyOnWriteArrayList

object MapsStandIn {
    /** A marker the app placed on a map: where it stands now and what it says. */
    class PlacedMarker internal constructor(val map: StandInMap, var position: LatLng, var title: String?) {
        internal lateinit var delegate: zzaj
    }

    /** One map: its camera and the listeners the SDK registered on it. */
    class StandInMap internal constructor(var camera: CameraPosition) {
        internal val listeners = HashMap<String, Any?>()
    }

    /** Every marker on every map, oldest first; a removed marker leaves the list. */
    val markers = CopyOnWriteArrayList<PlacedMarker>()
    val maps = CopyOnWriteArrayList<StandInMap>()

    /** Puts the stand-in where the SDK looks for Play services' map creator. */
    fun install() {
        markers.clear()
        maps.clear()
        zzcc::class.java.declaredFields.single { it.type == zzf::class.java }.apply { isAccessible = true }.set(null, creator)
    }

    /** Taps the newest marker titled [title], as a finger on the map would: the map's marker listener gets it. */
    fun tap(title: String): Boolean {
        val marker = markers.last { it.title == title }
        return (marker.map.listeners["setOnMarkerClickListener"] as zzav).zzb(marker.delegate)
    }

    /** A finger drags the newest map until [target] is under its centre: the map hears the gesture start and the move. */
    fun drag(target: LatLng) {
        val map = maps.last()
        (map.listeners["setOnCameraMoveStartedListener"] as zzv?)?.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE)
        map.camera = CameraPosition(target, map.camera.zoom, map.camera.tilt, map.camera.bearing)
        (map.listeners["setOnCameraMoveListener"] as zzt?)?.zzb()
    }

    /** The finger leaves the newest map: its camera is idle. */
    fun lift() {
        (maps.last().listeners["setOnCameraIdleListener"] as zzp?)?.zzb()
    }

    private object Default

    /** An implementation of [type] that answers through [answer], or with a default for its return type. */
    private fun <T> proxy(type: Class<T>, answer: (String, Array<out Any?>) -> Any? = { _, _ -> Default }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { self, method, given ->
            val args = given ?: emptyArray()
            when (method.name) {
                "equals" -> self === args[0]
                "hashCode" -> System.identityHashCode(self)
                "toString" -> "stand-in ${type.simpleName}"
                "asBinder" -> null
                else -> answer(method.name, args).let { if (it === Default) default(method) else it }
            }
        })

    private fun default(method: Method): Any? = when (method.returnType) {
        java.lang.Boolean.TYPE -> false
        Integer.TYPE -> 0
        java.lang.Float.TYPE -> 0f
        java.lang.Double.TYPE -> 0.0
        java.lang.Long.TYPE -> 0L
        else -> if (method.returnType.isInterface) proxy(method.returnType) else null
    }

    /** Camera updates are wrapped functions from the map's camera to the new one. */
    private val cameraUpdates = proxy(ICameraUpdateFactoryDelegate::class.java) { name, args ->
        val move: (CameraPosition) -> CameraPosition = when (name) {
            "newCameraPosition" -> { _ -> args[0] as CameraPosition }
            "newLatLng" -> { c -> CameraPosition(args[0] as LatLng, c.zoom, c.tilt, c.bearing) }
            "newLatLngZoom" -> { c -> CameraPosition(args[0] as LatLng, args[1] as Float, c.tilt, c.bearing) }
            "zoomTo" -> { c -> CameraPosition(c.target, args[0] as Float, c.tilt, c.bearing) }
            else -> { c -> c }
        }
        ObjectWrapper.wrap(move)
    }

    private val creator = proxy(zzf::class.java) { name, args ->
        when (name) {
            "zze" -> cameraUpdates
            "zzg" -> mapView(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Context, args[1] as GoogleMapOptions?)
            else -> Default
        }
    }

    private fun mapView(context: Context, options: GoogleMapOptions?): IMapViewDelegate {
        val map = StandInMap(options?.camera ?: CameraPosition.fromLatLngZoom(LatLng(0.0, 0.0), 2f)).also { maps += it }
        val delegate = googleMap(map)
        val view = View(context)
        return proxy(IMapViewDelegate::class.java) { name, args ->
            when (name) {
                "getView" -> ObjectWrapper.wrap(view)
                "getMap" -> delegate
                "getMapAsync" -> (args[0] as zzat).zzb(delegate)
                "onDestroy" -> { markers.removeAll { it.map === map }; maps.remove(map) }
                else -> Default
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun googleMap(map: StandInMap): IGoogleMapDelegate = proxy(IGoogleMapDelegate::class.java) { name, args ->
        fun moveCamera() {
            map.camera = (ObjectWrapper.unwrap(args[0] as IObjectWrapper) as (CameraPosition) -> CameraPosition)(map.camera)
        }
        when {
            name == "getCameraPosition" -> map.camera
            name == "moveCamera" || name == "animateCamera" -> moveCamera()
            // The animation ends at once: its callback hears onFinish.
            name.startsWith("animateCameraWith") -> { moveCamera(); (args.last() as zzd?)?.zzc() }
            name == "addMarker" -> marker(map, args[0] as MarkerOptions)
            name.startsWith("setOn") -> map.listeners.put(name, args[0])
            else -> Default
        }
    }

    private fun marker(map: StandInMap, options: MarkerOptions): zzaj {
        val placed = PlacedMarker(map, options.position, options.title)
        var snippet = options.snippet
        var tag: IObjectWrapper? = null // maps-compose sets the tag of each marker it adds
        placed.delegate = proxy(zzaj::class.java) { name, args ->
            when (name) {
                "zzj" -> placed.position
                "zzw" -> { placed.position = args[0] as LatLng }
                "zzm" -> placed.title
                "zzA" -> { placed.title = args[0] as String? }
                "zzl" -> snippet
                "zzy" -> { snippet = args[0] as String? }
                "zzk" -> "m${markers.indexOf(placed)}"
                "zzi" -> tag
                "zzz" -> { tag = args[0] as IObjectWrapper }
                "zzg" -> System.identityHashCode(placed)
                "zzE" -> (args[0] as zzaj?) === placed.delegate
                "zzI" -> true
                "zzo" -> markers.remove(placed)
                else -> Default
            }
        }
        markers += placed
        return placed.delegate
    }
}
