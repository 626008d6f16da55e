package app.ui

class VehicleTypeLabel (private val owner: AddVehicleProfileFragment): Function0<Any> {
    override fun invoke(): Any {
        // Anything but the car radio being selected, including nothing selected, reports
        // MOTORCYCLE.
        return "vehicle type " + (if (owner.viewBinding.rbCar.isSelected) "CAR" else "MOTORCYCLE")
    }
}
