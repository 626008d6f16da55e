package app.ui

/** Which defect-item result DefectItemObserver handles: 0 the fetched item, 2 a completion. */
object DefectReportItemStatus {
    const val Fetch = 0
    const val Complete = 2
}
