/*
 * Asks for location permission and reports the last known position to a Compose caller. Granted
 * state lives in izinVer. It starts from the current permission check and is updated by the
 * permission launcher's result. One effect reports every change of izinVer. Another launches the
 * system request at most once. A third reads lastLocation whenever izinVer or enabled changes and
 * drops any result that arrives after that effect is disposed.
 */
package app.map.sheet

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices

/**
 * Coarse and fine are requested together, and holding either one counts as granted here.
 */
val LOCATION_PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_COARSE_LOCATION,
    Manifest.permission.ACCESS_FINE_LOCATION,
)

/**
 * Konum izni ister ve iki callback'i çağırır:
 * - [onKonum]: İzin varsa son konum (lat, lon)
 * - [onPermissionResult]: İzin verildi mi (true/false)
 */
@SuppressLint("MissingPermission")
@Composable
fun bindLocationFlow(
    enabled: Boolean,
    onPermissionResult: (Boolean) -> Unit,
    onKonum: (Double, Double) -> Unit,
) {
    val context = LocalContext.current
    // Lets the effects below call the newest lambdas without restarting when the caller passes new
    // ones.
    val currentOnKonum by rememberUpdatedState(onKonum)
    val currentOnPermissionResult by rememberUpdatedState(onPermissionResult)
    // remember has no keys, so the permission check runs once, on first composition. It is true if
    // at least one permission is already granted.
    var izinVer by remember {
        mutableStateOf(
            LOCATION_PERMISSIONS.any { izin ->
                ContextCompat.checkSelfPermission(context, izin) == PackageManager.PERMISSION_GRANTED
            },
        )
    }
    // Stays true for as long as this call stays in composition, so a denial is not asked again.
    var ilkIstekYapildi by remember { mutableStateOf(false) }

    // Also runs on first composition, so the caller gets the starting value too.
    LaunchedEffect(izinVer) {
        currentOnPermissionResult(izinVer)
    }

    // The result counts as granted if any entry is true, which restarts the effects keyed on
    // izinVer.
    val izinIsteyici = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { sonuc ->
        izinVer = sonuc.values.any { it }
    }

    // İzin yoksa yalnızca bir kez sor
    LaunchedEffect(enabled, izinVer) {
        if (!izinVer && !ilkIstekYapildi) {
            ilkIstekYapildi = true
            izinIsteyici.launch(LOCATION_PERMISSIONS)
        }
    }

    DisposableEffect(enabled, izinVer) {
        // The success listener can fire after the keys change or the composable leaves
        // composition. onDispose clears this flag, so stale locations are ignored.
        var gecerli = true
        if (izinVer) {
            LocationServices.getFusedLocationProviderClient(context).lastLocation
                .addOnSuccessListener { konum ->
                    if (gecerli && konum != null) {
                        currentOnKonum(konum.latitude, konum.longitude)
                    }
                }
        }
        onDispose { gecerli = false }
    }
}
