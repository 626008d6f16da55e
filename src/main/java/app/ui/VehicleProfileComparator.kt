/*
 * Orders vehicle profiles by ascending sortKey. compareValues places a null key before any
 * non-null one.
 */
package app.ui

import com.jalletia.woodsquare.model.VehicleProfileInfo
import java.util.Comparator

class VehicleProfileComparator<T> : Comparator<VehicleProfileInfo> {
    override fun compare(a: VehicleProfileInfo, b: VehicleProfileInfo): Int {
        return compareValues(a.sortKey, b.sortKey)
    }
}
