/*
 * Runs one of many small actions on a payload, selected by a fixed integer case, and returns the
 * result as Any? so that a single Function0 type can stand in for each of them. Each case casts
 * the payload to the exact type it expects, so the pairing chosen at construction decides what
 * invoke does. Most cases are one-line factories or state resets, such as location and wearable
 * clients, a Geocoder, shared preferences or view model updates. A few carry real logic: a
 * WorkDatabase enqueue with a cycle check, a cancel-all that also clears scheduled jobs, a class
 * path root scan, memory cache sizing, and a multi-pass bitmap decode that handles EXIF
 * orientation.
 */
package app.callbacks

import android.app.ActivityManager
import android.app.Application
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.location.Geocoder
import android.os.Build
import androidx.lifecycle.e1_2
import androidx.lifecycle.s0_2
import androidx.lifecycle.w0_2
import androidx.work.impl.WorkDatabase
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.wearable.Wearable
import com.fentazo.sadecekurye.core.data.konum.KonumKuyruguVeritabani_Impl
import com.fentazo.sadecekurye.feature.feed.presentation.FeedViewModel
import com.fentazo.sadecekurye.musteri.A1GonderiBaslatViewModel
import com.fentazo.sadecekurye.musteri.A8TakipViewModel
import com.fentazo.sadecekurye.referral.ReferralViewModel
import com.fentazo.sadecekurye.tracking.TrackingForegroundService
import app.delivery.AddressGeocoder
import customer.AddressStore
import customer.IndexedLambda
import j2.z
import java.io.File
import java.net.URI
import java.util.Collections
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.serialization.descriptors.SerialDescriptor
import la.a0_2
import la.d0
import t9.t0
import wear.WearDataSync

/**
 * Each instance binds one payload to one case and holds no other state. If the payload's type does
 * not match what its case casts to, invoke throws ClassCastException at call time, not at
 * construction.
 */
class TaskDispatcher(val payload: Any?, val caseId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Cases 0 to 28 are matched exactly. Any other caseId, including a negative one, falls
        // through to the image decoding branch at the end.
        return when (caseId) {
            0 -> {
                val db = payload as KonumKuyruguVeritabani_Impl
                LocationQueueDaoImpl(db)
            }
            // Returns the payload unchanged, so the instance acts as a constant supplier.
            1 -> payload
            2 -> {
                val vm = payload as e1_2
                s0_2.h(vm)
            }
            3 -> {
                val vm = payload as A1GonderiBaslatViewModel
                // The location job is cancelled before the state update. A null job means none is
                // running, and the cancel is skipped.
                val job = vm.locationJob
                job?.cancel(null)
                // MutableStateFlow.update may rerun the copy lambda until its compare-and-set
                // succeeds, so the lambda must stay free of side effects.
                vm.uiState.update { it.copy(isLocationPermissionGranted = false) }
                Unit
            }
            4 -> {
                val r = payload as com.google.maps.android.compose.CameraPositionState
                val cp = r.position as CameraPosition
                // Reads the camera's target coordinate from the position at the moment invoke
                // runs, not at construction.
                cp.target
            }
            5 -> {
                val vm = payload as A8TakipViewModel
                // A missing token gives an empty string instead of null.
                vm.tokenManager.getToken() ?: ""
            }
            6 -> {
                val v = payload as AddressGeocoder
                // Builds a new Geocoder on every invoke, using the stored context and locale.
                Geocoder(v.context, v.locale)
            }
            7 -> {
                val c = payload as AddressStore
                // MODE_PRIVATE keeps the file readable only by this app's uid. Android caches
                // preferences per name, so repeated calls return the same instance.
                c.context.getSharedPreferences("sadecekurye.musteri.adresler", Context.MODE_PRIVATE)
            }
            8 -> {
                val continuation = payload as d3.n_2
                val wm = continuation.n
                val workDatabase: WorkDatabase = wm.j
                val visited = HashSet<String>()
                visited.addAll(continuation.r)
                val prerequisites = d3.n_2.I(continuation)
                var hasCycles = false
                for (id in visited) {
                    if (prerequisites.contains(id)) {
                        hasCycles = true
                        break
                    }
                }
                if (!hasCycles) {
                    visited.removeAll(continuation.r)
                }
                if (hasCycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                }
                val configuration = wm.i
                // c() opens a bracket that q() in the finally always closes, even when i or a
                // throws. u() is reached only after both calls return.
                workDatabase.c()
                val needsScheduling = try {
                    fa.l_2.i(workDatabase, configuration, continuation)
                    val added = m3.b_2.a(continuation)
                    workDatabase.u()
                    added
                } finally {
                    workDatabase.q()
                }
                // Scheduling runs only when the try block yields true, and only after q() has
                // closed the bracket.
                if (needsScheduling) {
                    d3.i_2.b(configuration, workDatabase, wm.l)
                }
                Unit
            }
            9 -> {
                val wm = payload as d3.q_2
                val db1: WorkDatabase = wm.j
                val context = wm.h
                // On API 34 and above the extra cancelAll runs first. After that, each pending job
                // returned for this context is cancelled by id, and a null or empty list skips the
                // loop.
                if (Build.VERSION.SDK_INT >= 34) {
                    g3.a_2.b(context).cancelAll()
                }
                // "jobscheduler" is the framework's JobScheduler service name, so the cast matches
                // what getSystemService returns for it.
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler
                val allPendingJobs = g3.c_2.d(context, scheduler)
                if (allPendingJobs != null && !allPendingJobs.isEmpty()) {
                    for (jobInfo in allPendingJobs) {
                        g3.c_2.c(scheduler, jobInfo.id)
                    }
                }
                val workSpecDao = db1.B()
                val database = workSpecDao.a_3
                // database.b() runs before the statement is acquired. The outer finally always
                // hands the statement back through d, even if c() or the inner bracket throws.
                database.b()
                val sharedStatement = workSpecDao.m
                val acquire = sharedStatement.a()
                try {
                    database.c()
                    try {
                        acquire.c()
                        database.u()
                    } finally {
                        database.q()
                    }
                } finally {
                    sharedStatement.d(acquire)
                }
                // The scheduler pass runs again after the jobs and the statement have been
                // cleared.
                d3.i_2.b(wm.i, db1, wm.l)
                Unit
            }
            10 -> {
                val c = payload as List<*>
                c.size
            }
            11 -> {
                val c = payload as Array<Any?>
                kotlin.jvm.internal.o_2.j(c)
            }
            12 -> {
                val c = payload as f6.b_2
                c.i.d(c.g, c.h)
            }
            13 -> {
                val vm = payload as ReferralViewModel
                // The coroutine is tied to viewModelScope, so it is cancelled when the view model
                // is cleared. invoke returns Unit without waiting for it.
                vm.viewModelScope.launch(block = app.coroutines2.SuspendTaskLambda(vm, 12) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                Unit
            }
            14 -> {
                val c = payload as TrackingForegroundService
                // Builds a fused location client from the service's own context.
                LocationServices.getFusedLocationProviderClient(c)
            }
            15 -> {
                val c = payload as WearDataSync
                // Uses the context stored on the sync object, not the object itself.
                Wearable.getDataClient(c.context)
            }
            16 -> {
                val c = payload as j2.f_2
                // Yields true when o() is false. Otherwise it yields s(), which is only called in
                // that case.
                c.a.o().not() || c.a.s()
            }
            17 -> {
                val c = payload as Runnable
                // Runs the Runnable on the calling thread.
                c.run()
                Unit
            }
            18 -> {
                val c = payload as Callable<*>
                // The Callable's result is returned as is. Any exception it throws, checked or
                // not, leaves invoke unchanged.
                c.call()
            }
            19 -> {
                val c = payload as z
                c.b()
            }
            20 -> {
                val c = payload as l3.v
                c.e(":memory:")
            }
            21 -> {
                val c = payload as Application
                // Same client as case 14, but built from the application context.
                LocationServices.getFusedLocationProviderClient(c)
            }
            22 -> {
                val c = payload as ma.f_2
                val classLoader = c.i
                val systemFileSystem = c.j
                // Class path directories.
                val directoryUrls = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<Any, Any>>()
                for (url in directoryUrls) {
                    // Only URLs with the file protocol become roots, each paired with the system
                    // file system. Other protocols are dropped.
                    val root = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(systemFileSystem, h5.f_2.r(File(url.toURI())))
                    }
                    if (root != null) {
                        directoryRoots.add(root)
                    }
                }
                // Jar files, found through their manifests.
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<Any, Any>>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    var root: Pair<Any, Any>? = null
                    // Only jar:file: URLs are used. suffixStart of -1 means no separator was
                    // found, and the URL is skipped. For jar:file:/a/b.jar!/META-INF/MANIFEST.MF,
                    // with suffixStart at the '!', substring(4, suffixStart) drops "jar:" and
                    // leaves file:/a/b.jar for URI.create.
                    if (b9.u_2.g0(urlString, "jar:file:", false)) {
                        val suffixStart = b9.m_2.w0(6, urlString, "!")
                        if (suffixStart != -1) {
                            val jarPath = urlString.substring(4, suffixStart)
                            val zipFileSystem = ma.b_2.d(
                                h5.f_2.r(File(URI.create(jarPath))),
                                systemFileSystem,
                                IndexedLambda(20),
                            )
                            // Every jar root pairs its own zip file system with the same fixed
                            // path ma.f_2.l.
                            root = Pair(zipFileSystem, ma.f_2.l)
                        }
                    }
                    if (root != null) {
                        jarRoots.add(root)
                    }
                }
                // Jar roots are passed as the first argument and class path directories as the
                // second, and the result of G0 is returned.
                e8.q_2.G0(jarRoots, directoryRoots)
            }
            23 -> {
                val e = payload as Pair<*, *>
                u8.a_2.C(e)
            }
            24 -> {
                val c4 = (payload as w0_2).h as Context
                // The cache gets 20% of the app's memory class, or 15% on a low-RAM device. If the
                // ActivityManager lookup fails, including the !! on null, the exception is
                // swallowed and 0.2 stays.
                var percentForLowMemoryDevice = 0.2
                try {
                    val systemService = androidx.core.content.ContextCompat.getSystemService(c4, ActivityManager::class.java)!!
                    if (systemService.isLowRamDevice) {
                        percentForLowMemoryDevice = 0.15
                    }
                } catch (e: Exception) {
                }
                if (!(0.0 <= percentForLowMemoryDevice) || !(percentForLowMemoryDevice <= 1.0)) {
                    throw IllegalArgumentException("percent must be in the range [0.0, 1.0].")
                }
                val weakCache = ba.r_2(3)
                // 256 MB is the fallback memory class when the lookup throws.
                var memSize = 256
                try {
                    val manager = androidx.core.content.ContextCompat.getSystemService(c4, ActivityManager::class.java)!!
                    // 0x100000: the application requested a large heap.
                    memSize = if ((c4.applicationInfo.flags and 0x100000) != 0) {
                        manager.largeMemoryClass
                    } else {
                        manager.memoryClass
                    }
                } catch (e: Exception) {
                }
                // Worked example: a memory class of 256 on a normal device gives 0.2 × 268435456 =
                // 53687091.2, truncated to 53687091 bytes.
                val cacheSize = (percentForLowMemoryDevice * (memSize * 1048576L)).toLong()
                val strongCache: y3.g_2
                // A size of zero uses the other cache type, whose g field is set to the weak cache
                // directly. Both branches share the one weak cache passed to c_2.
                if (cacheSize > 0L) {
                    strongCache = l3.c_2(cacheSize, weakCache)
                } else {
                    val emptyCache = u2.d_2()
                    strongCache = emptyCache
                    emptyCache.g = weakCache
                }
                y3.c_2(strongCache, weakCache)
            }
            25 -> {
                val vm = payload as FeedViewModel
                // All four fields are reset in a single update, so collectors see one new state
                // rather than four partial ones.
                vm.state.update {
                    it.copy(
                        selectedFilter = null,
                        items = emptyList(),
                        mesafeProfili = "",
                        errorMessage = null,
                    )
                }
                Unit
            }
            26 -> {
                val c = payload as p9.c_2
                // The descriptor is named kotlinx.serialization.Polymorphic and passes an empty
                // array of element descriptors.
                val nd = fa.d_2.d(
                    "kotlinx.serialization.Polymorphic",
                    r9.c_2.j,
                    arrayOf<SerialDescriptor>(),
                    a9.n_2(c, 24),
                )
                r9.b_2(nd, c.a)
            }
            27 -> {
                val c: androidx.lifecycle.v = payload as q2.g_2
                c.lifecycle.a(q2.b_2(c, 0))
                Unit
            }
            28 -> {
                val c = payload as r9.g_2
                t0.e(c, c.j)
            }
            else -> {
                // Reads the source up to three times. A bounds decode and an EXIF read each work
                // on a copy made through a0_2, and the final decode consumes the source itself.
                // filter.i is checked after each read, so an error stored there is rethrown
                // instead of being hidden by a null or partial result.
                val c = payload as s3.d_2
                val options = BitmapFactory.Options()
                val requestOptions = c.b
                val filter = ra.w_2(c.a_3.U())
                val source = la.b_2.c(filter)

                // Read only the bounds from a peeked copy of the source.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(d0(la.b_2.c(a0_2(source))), null, options)
                val boundsException = filter.i as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false

                val outMimeType = options.outMimeType
                // When c.d.a is 0, EXIF is read only for JPEG, WebP, HEIC and HEIF. Any other
                // value reads it for every format. In mode 0, a null MIME type from the bounds
                // pass skips EXIF.
                val isSupportFormatOfExif = when (c.d.a) {
                    0 -> outMimeType != null && (outMimeType == "image/jpeg" || outMimeType == "image/webp" || outMimeType == "image/heic" || outMimeType == "image/heif")
                    else -> true
                }
                val exifData: s3.k_2
                if (isSupportFormatOfExif) {
                    val exifInterface = c1.g_2(s3.l_2(d0(la.b_2.c(a0_2(source)))))
                    val flipAttribute = exifInterface.c("Orientation")
                    // A missing or non-numeric Orientation falls back to 1, the EXIF value for no
                    // transform.
                    val flipOrientation = if (flipAttribute != null) {
                        try {
                            flipAttribute.e(exifInterface.e)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    // EXIF orientations 2, 4, 5 and 7 are mirrored. The rotation table below maps
                    // each orientation to clockwise degrees, so 7 becomes a flip plus 90, and 8
                    // becomes 270 with no flip.
                    val flipHorizontal = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5
                    val rotationAttribute = exifInterface.c("Orientation")
                    val rotationOrientation = if (rotationAttribute != null) {
                        try {
                            rotationAttribute.e(exifInterface.e)
                        } catch (e: NumberFormatException) {
                            1
                        }
                    } else {
                        1
                    }
                    val rotate = when (rotationOrientation) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = s3.k_2(flipHorizontal, rotate)
                } else {
                    // Formats outside the EXIF set use the fixed default s3.k_2.c.
                    exifData = s3.k_2.c
                }
                val rotationDegrees = exifData.b
                val isFlipped = exifData.a
                val exifException = filter.i as Exception?
                if (exifException != null) {
                    throw exifException
                }

                options.inMutable = false
                val colorSpaceKey = d4.i_2.c
                val colorSpace = p3.n_2.e(requestOptions, colorSpaceKey) as ColorSpace?
                val context = requestOptions.a
                // A color space is applied only when one is set; otherwise the decoder's default
                // stays.
                if (colorSpace != null) {
                    options.inPreferredColorSpace = p3.n_2.e(requestOptions, colorSpaceKey) as ColorSpace
                }
                options.inPremultiplied = p3.n_2.e(requestOptions, d4.i_2.d) as Boolean
                var config = p3.n_2.e(requestOptions, d4.i_2.b) as Bitmap.Config?
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When the flag under d4.i_2.g is set, JPEGs decode as RGB_565, which uses 2 bytes
                // per pixel instead of 4.
                if ((p3.n_2.e(requestOptions, d4.i_2.g) as Boolean) && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                // A source the bounds pass reported as RGBA_F16 stays F16 unless HARDWARE was
                // requested.
                options.inPreferredConfig = if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }

                val outWidth = options.outWidth
                val outHeight = options.outHeight
                if (outWidth > 0 && outHeight > 0) {
                    // For 90 or 270 degrees the width and height are swapped, so target sizing
                    // uses the upright orientation.
                    val rotated = rotationDegrees == 90 || rotationDegrees == 270
                    val srcWidth = if (rotated) outHeight else outWidth
                    val srcHeight = if (rotated) outWidth else outHeight
                    val scale = requestOptions.c
                    val dstSize = na.b_2.i(srcWidth, srcHeight, requestOptions.b, scale, p3.n_2.e(requestOptions, d4.h_2.b) as e4.h_2)
                    // dstSize carries the width in its high 32 bits and the height in its low 32
                    // bits.
                    val dstWidth = (dstSize shr 32).toInt()
                    val dstHeight = (dstSize and 0xffffffffL).toInt()
                    // Worked example: a 4000×3000 source with a 1000×1000 target gives
                    // highestOneBit(4) = 4 and highestOneBit(3) = 2. Ordinal 0 takes the smaller,
                    // 2, and ordinal 1 the larger, 4. A target bigger than the source yields 0,
                    // which is raised to 1 below.
                    val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSample, heightSample)
                        1 -> Math.max(widthSample, heightSample)
                        else -> throw androidx.fragment.app.z(2)
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // Continuing with sample 2, the sampled image is 2000×1500. That gives
                    // widthPercent 0.5 and heightPercent ≈0.667, and ordinal 0 keeps the larger,
                    // 0.667, for density scaling to finish.
                    val widthPercent = dstWidth / (srcWidth / sampled)
                    val heightPercent = dstHeight / (srcHeight / sampled)
                    var scaleFactor = when (scale.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw androidx.fragment.app.z(2)
                    }
                    // INEXACT requests never upscale. A factor above 1 is capped at 1, which also
                    // turns inScaled off.
                    if (requestOptions.d == e4.d_2.INEXACT && scaleFactor > 1.0) {
                        scaleFactor = 1.0
                    }
                    val unscaled = scaleFactor == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (scaleFactor > 1.0) {
                            // The scale is expressed as a density ratio with one side at
                            // Int.MAX_VALUE, so the other side keeps the most precision.
                            // inTargetDensity divided by inDensity approximates scaleFactor.
                            options.inDensity = u8.a_2.H(Int.MAX_VALUE / scaleFactor)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = u8.a_2.H(Int.MAX_VALUE * scaleFactor)
                        }
                    }
                } else {
                    // When the bounds pass reports no positive size, the image decodes at full
                    // size with no scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // Decode the bitmap.
                val decoded = source.use { BitmapFactory.decodeStream(d0(it), null, options) }
                val decodeException = filter.i as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                var bitmap = decoded ?: error("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Rotate or flip the image if necessary.
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    // Post operations apply in call order, so the mirror happens before the
                    // rotation, both about the bitmap's center.
                    if (isFlipped) matrix.postScale(-1f, 1f, centerX, centerY)
                    if (rotationDegrees > 0) matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)

                    val outRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(outRect)
                    // Rotating about the center moves the bounds off the origin. For example, a
                    // 400×200 bitmap turned 90 maps to left 100 and top -100, and translating by
                    // (-100, 100) brings it back to 0,0.
                    if (outRect.left != 0f || outRect.top != 0f) {
                        matrix.postTranslate(-outRect.left, -outRect.top)
                    }
                    val transformed: Bitmap
                    // A turn of 90 or 270 swaps the output dimensions, while 180 or a flip alone
                    // keeps them.
                    if (rotationDegrees != 90 && rotationDegrees != 270) {
                        transformed = Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        transformed = Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    Canvas(transformed).drawBitmap(bitmap, matrix, s3.n_2.a)
                    // The decoded bitmap is recycled right after drawing, so only transformed may
                    // be used from here on.
                    bitmap.recycle()
                    bitmap = transformed
                }

                // Convert the bitmap to a drawable.
                val drawable = p3.n_2.c(
                    BitmapDrawable(
                        context.resources,
                        bitmap,
                    ),
                )
                // The flag is true when the image was subsampled or density-scaled, meaning it was
                // decoded at a size other than its source size.
                s3.h_2(
                    drawable,
                    options.inSampleSize > 1 || options.inScaled,
                )
            }
        }
    }
}
