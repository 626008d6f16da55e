/*
 * Groups a list of circulars under a caption by handing both to SimpleSelectableGroup.
 */
package com.jalletia.woodsquare.model

import app.selection.SimpleSelectableGroup

class CircularData(var caption:String, var circularlist:List<Circular>): SimpleSelectableGroup(caption,circularlist)
