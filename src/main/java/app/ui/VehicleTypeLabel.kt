package app.ui

class VehicleTypeLabel (private val owner: AddVehicleProfileFragment): Function0<Any> {
    override fun invoke(): Any {
        // Anything but the car radio being checked, including nothing checked, reports
        // MOTORCYCLE.
        return "vehicle type " + (if (owner.viewBinding.rbCar.isChecked) "CAR" else "MOTORCYCLE")
    }
}
