/*
 * Runs one background pass over the stored records while holding the pendingExports mutex. The
 * pass only proceeds on a validated network. For each record it can request a trusted timestamp
 * and reverse-geocode the record's coordinate. Each result is appended as a field addendum through
 * EvidenceStore. toPlaceSummary turns the first geocoder address into the "resolvedPlace" JSON.
 */
package app.stamp

import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.crypto.CryptoUtil
import app.evidence.MetadataHelpers
import app.evidence.EvidenceStore
import kotlinx.serialization.json.JsonObject
import com.lanlalor.bearing.BearingApplication
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class PlaceAndTimestampResolver(private val application: BearingApplication) {
    suspend fun resolve() {
        val lock = application.pendingExports
        // Skip this pass when another one is already running.
        if (!lock.tryLock()) return
        try {
            val connectivityManager = application.getSystemService(ConnectivityManager::class.java)!!
            val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
            // A null result, meaning no active network, also ends the pass.
            if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) != true) {
                return
            }

            // This is a snapshot taken once, so addenda added during the loop do not change the
            // records being iterated.
            val records = application.repository.recordsView.value
            for (item in records) {
                // Only the SHA digest of the seal is submitted for timestamping; failures are ignored.
                if (item.pendingTimestamp) runCatching { EvidenceStore.addFieldAddendum(application.repository, item, "trustedTimestamp", application.timestampSeal.value.requestTimestamp(CryptoUtil.sha256(CryptoUtil.sealBytes(item.seal).toByteArray())), null, 8) }
                // Geocoding needs the pending flag, a true busyState, a coordinate and an
                // available geocoder; if any one is absent, the record is skipped.
                if (!item.pendingPlaceResolution || !application.busyState.value || !item.hasCoordinate() || !Geocoder.isPresent()) continue
                runCatching {
                    // A null result, whether from the timeout or from older API levels, adds no
                    // addendum. Any exception thrown inside is absorbed by runCatching, so the
                    // loop continues.
                    val place = withTimeoutOrNull(10_000L) {
                        // The listener-based getFromLocation exists only from API 33, so earlier
                        // versions yield null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            val coordinate = item.coordinate!!
                            val geocoder = Geocoder(application, Locale.getDefault())
                            suspendCancellableCoroutine<JsonObject?> { continuation ->
                                val guard = AtomicBoolean(false)
                                // The guard makes sure the continuation is resumed at most once,
                                // however many callbacks arrive.
                                geocoder.getFromLocation(coordinate.latitude, coordinate.longitude, 1, object : Geocoder.GeocodeListener {
                                    override fun onGeocode(addresses: MutableList<Address>) {
                                        if (!guard.getAndSet(true)) continuation.resume(addresses.toPlaceSummary())
                                    }

                                    override fun onError(errorMessage: String?) {
                                        // An error marks the guard without resuming, so the wait
                                        // ends only when the 10-second timeout returns null.
                                        guard.set(true)
                                    }
                                })
                            }
                        } else null
                    }
                    place?.let { summary -> EvidenceStore.addFieldAddendum(application.repository, item, "resolvedPlace", summary, null, 8) }
                }
            }
        } finally {
            lock.unlock()
        }
    }
}

/**
 * The signed "resolvedPlace" summary of the first address (the keys the record page and the stamp
 * read: city, state, country, formattedAddress); null when the geocoder found none.
 */
fun List<Address>.toPlaceSummary(): JsonObject? {
    // An empty address list gives null, which the caller turns into no addendum.
    val address = firstOrNull() ?: return null
    // The city falls back to subAdminArea when locality is null. formattedAddress is null when the
    // address has no lines, because maxAddressLineIndex is then -1.
    return MetadataHelpers.metadataOf(
        "city" to (address.locality ?: address.subAdminArea),
        "state" to address.adminArea,
        "country" to address.countryName,
        "countryCode" to address.countryCode,
        "formattedAddress" to (if (address.maxAddressLineIndex >= 0) address.getAddressLine(0) else null),
    )
}
