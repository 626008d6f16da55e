/*
 * Checks that a transform built from two geo anchors maps local map points back to latitude and
 * longitude. It also checks that building a second transform leaves the first one's mapping
 * unchanged, and that the distance helper returns meters.
 */
package indoor

import app.platform.GeoMath
import com.elderex.indoorlocation.ElderexCoordinates2D
import com.elderex.indoorlocation.ElderexPoint
import com.elderex.indoorlocation.implementation.coordinates.ElderexGeoAnchor
import com.elderex.indoorlocation.implementation.coordinates.ElderexGeoAnchorPair
import geo.transform.GeoTransform
import org.junit.Assert.assertEquals
import org.junit.Test

class GeoTransformTest {
    /**
     * Each anchor keeps its position three ways: in degrees in lat and lon, in radians in
     * coordinates, and as its map position in point.
     */
    private fun anchor(lat: Double, lon: Double, x: Double, y: Double) = ElderexGeoAnchor().apply {
        this.lat = lat; this.lon = lon; this.x = x; this.y = y
        coordinates = ElderexCoordinates2D(Math.toRadians(lat), Math.toRadians(lon))
        point = ElderexPoint(x, y)
    }

    @Test
    fun mapCornersGoBackToTheirAnchorsAndDistancesAreInMeters() {
        // The two corners span 1000 by 1000 map units. Latitude falls by 0.001 degree and
        // longitude rises by 0.001 degree across that span.
        val pair = ElderexGeoAnchorPair().apply {
            topLeft = anchor(1.3000, 103.8000, 0.0, 0.0)
            bottomRight = anchor(1.2990, 103.8010, 1000.0, 1000.0)
        }
        val transform = GeoTransform(pair)
        val corner = transform.localToGeo(ElderexPoint(1000.0, 1000.0))
        assertEquals(1.2990, corner.latitude, 1e-5)
        assertEquals(103.8010, corner.longitude, 1e-5)
        // Halfway across the map gives the midpoint latitude, 1.2995, as a linear mapping would.
        val centre = transform.localToGeo(ElderexPoint(500.0, 500.0))
        assertEquals(1.2995, centre.latitude, 1e-5)
        // another map drawn at another aspect leaves this map's conversion as it was
        GeoTransform(ElderexGeoAnchorPair().apply { topLeft = pair.topLeft; bottomRight = anchor(1.2990, 103.8010, 1000.0, 500.0) })
        // The value is still 1.2990 after the 1000 by 500 map was built, so the first transform
        // keeps its own scale.
        assertEquals(1.2990, transform.localToGeo(ElderexPoint(1000.0, 1000.0)).latitude, 1e-5)
        // 0.001 degree of latitude is about 111 m
        val d = GeoMath.distanceMeters(ElderexCoordinates2D(1.3, 103.8, false).b(), ElderexCoordinates2D(1.301, 103.8, false).b())!!
        // A tolerance of 0.5 m is allowed around 111.3 m.
        assertEquals(111.3, d, 0.5)
    }
}
