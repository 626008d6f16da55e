/*
 * Checks polygon zones parsed from JSON for containment and signed edge distance. It also checks
 * that the iBeacon parser reads major, minor, power and packed ids, and that two sightings of one
 * device compare equal.
 */
package indoor

import beacon.ExtendedBeacon
import beacon.UbeaconParser
import com.bluelinelabs.logansquare.LoganSquare
import com.elderex.indoorlocation.ElderexPoint
import com.elderex.indoorlocation.implementation.ElderexZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoneAndBeaconTest {
    @Test
    fun pointsInsideAPolygonZoneHaveANegativeDistanceToItsEdge() {
        // The zone is a 10 by 6 rectangle with one corner at the origin.
        val zone = LoganSquare.parse(
            """{"id":3,"name":"Lot B2-14","tags":["carpark"],"shape":{"type":"polygon",
               "coordinates":[[0,0],[10,0],[10,6],[0,6]]}}""", ElderexZone::class.java)
        assertTrue(zone.containsPoint(ElderexPoint(2.0, 3.0)))
        assertFalse(zone.containsPoint(ElderexPoint(12.0, 3.0)))
        // The point (2,3) is 2 from the x = 0 edge and 3 from the other edges, and it is inside,
        // so the result is -2.
        assertEquals(-2.0, zone.signedDistance(ElderexPoint(2.0, 3.0)), 1e-9)
        // The point (12,3) lies 2 past the x = 10 edge, so the result is +2.
        assertEquals(2.0, zone.signedDistance(ElderexPoint(12.0, 3.0)), 1e-9)
    }

    @Test
    fun anIBeaconAdvertisementGivesAnExtendedBeacon() {
        val hex = "0201061aff4c000215" + "e2c56db5dffb48d2b060d0f5a71096e0" + "1234" + "abcd" + "c5"
        // Each pair of hex digits becomes one byte.
        val record = hex.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        // The scan is parsed with RSSI -60, no Bluetooth device and timestamp 0.
        val beacon = UbeaconParser(0).fromScanData(record, -60, null, 0L) as ExtendedBeacon
        // Major and minor match the "1234" and "abcd" parts of the record.
        assertEquals(0x1234, beacon.major)
        assertEquals(0xABCD, beacon.minor)
        assertEquals(-59, beacon.txPower)
        // packedIds, 0x34AB, joins the low byte of major with the high byte of minor.
        assertEquals(0x34AB, beacon.packedIds)
        // two sightings of one device are one beacon in a hashed set too, and one with no address hashes
        val device = android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55")
        val near = UbeaconParser(0).fromScanData(record, -50, device, 0L) as ExtendedBeacon
        val far = (UbeaconParser(0).fromScanData(record, -90, device, 0L) as ExtendedBeacon).apply { batteryLevel = 40 }
        // near and far share one device and differ only in RSSI and battery, yet they count once.
        // beacon, which has no device, is the second entry.
        assertEquals(2, hashSetOf(near, far, beacon).size)
    }
}
