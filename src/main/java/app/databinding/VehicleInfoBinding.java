/*
 * Base for vehicle rows: keeps the vehicle, IU number and plate number text views handed in by
 * VehicleInfoItemBinding in final fields, in argument order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VehicleInfoBinding extends ViewDataBinding {

    public final android.widget.TextView tvVehicle;
    public final android.widget.TextView tvVehicleIUNumber;
    public final android.widget.TextView tvVehiclePlateNo;

    public VehicleInfoBinding(Object _bindingComponent, View root, int localFieldCount, android.widget.TextView tvVehicle, android.widget.TextView tvVehicleIUNumber, android.widget.TextView tvVehiclePlateNo) {
        super(_bindingComponent, root, localFieldCount);
        // The field order follows the parameters, not the layout's slot order.
        this.tvVehicle = tvVehicle;
        this.tvVehicleIUNumber = tvVehicleIUNumber;
        this.tvVehiclePlateNo = tvVehiclePlateNo;
    }


}
