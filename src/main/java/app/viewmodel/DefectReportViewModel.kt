package app.viewmodel

import android.app.Application

/**
 * Adds nothing. The defect report callbacks use handleFailure inherited through UserViewModel.
 */
open class DefectReportViewModel(application: Application) : UserViewModel(application)
