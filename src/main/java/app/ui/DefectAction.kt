package app.ui

/** Sign-off decisions on a defect item, as DefectActionTask ids: 0 rejects, 1 accepts. */
object DefectAction {
    const val Reject = 0
    const val Accept = 1
}
