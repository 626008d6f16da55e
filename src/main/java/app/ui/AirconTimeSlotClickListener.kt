package app.ui

import app.listener.ItemActionListener

/** Click callback of the aircon time-slot list; subclasses override what they handle. */
open class AirconTimeSlotClickListener : ItemActionListener
