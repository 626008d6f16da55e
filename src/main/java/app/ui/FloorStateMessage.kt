package app.ui

/**
 * Both levels are read at each call, not when the message is built.
 */
class FloorStateMessage(private val floorGuide: FindCarFragment) : () -> Any {
    override fun invoke(): Any = " Floor -> ${floorGuide.userLevel} , ${floorGuide.levelAdapter?.selectedPosition}"
}

/**
 * Logged when a fix arrives on another floor than the previous one.
 */
class LevelChangeMessage(private val fragment: FindCarFragment) : () -> Any {
    override fun invoke(): Any = " Level changed -> ${fragment.userLevel}"
}
