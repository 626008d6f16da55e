/*
 * Adds nothing to UserViewModel; both community post callbacks route their transport failures
 * through it.
 */
package app.viewmodel

import android.app.Application

class CommunityPostViewModel(application: Application) : UserViewModel(application)
