/*
 * Exposes a form's save button, three edit texts, and a radio group with its two radio buttons as
 * final fields. The constructor sets up ViewDataBinding with the binding component, root and local
 * field count, then assigns the fields from the arguments. Callers read the typed values and the
 * selected vehicle type through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleProfileFormBinding extends ViewDataBinding {
    public final TextView btnSave;
    public final AppCompatEditText etVehicle1IUNo;
    public final AppCompatEditText etVehicle1PlateNo;
    public final AppCompatEditText etVehicleProfileName;
    public final RadioButton rbCar;
    public final RadioGroup rbGroupVehicleType;
    public final RadioButton rbMotorcycle;

    /**
     * The three AppCompatEditText arguments share a type, with the IU number before the plate
     * number and profile name. The subclass must follow this order exactly, and the same holds for
     * the two RadioButton arguments.
     */
    public VehicleProfileFormBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnSave, NestedScrollView chooseDateLayout, AppCompatEditText etVehicle1IUNo, AppCompatEditText etVehicle1PlateNo, AppCompatEditText etVehicleProfileName, RadioButton rbCar, RadioGroup rbGroupVehicleType, RadioButton rbMotorcycle, TextView tvVehicle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etVehicle1IUNo = etVehicle1IUNo;
        this.etVehicle1PlateNo = etVehicle1PlateNo;
        this.etVehicleProfileName = etVehicleProfileName;
        this.rbCar = rbCar;
        this.rbGroupVehicleType = rbGroupVehicleType;
        this.rbMotorcycle = rbMotorcycle;
    }
}
