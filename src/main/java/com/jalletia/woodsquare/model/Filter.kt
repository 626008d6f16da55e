/*
 * Selectable filter group: a group id plus its FilterItem list, handed to SimpleSelectableGroup.
 */
package com.jalletia.woodsquare.model

import app.selection.SimpleSelectableGroup

class Filter(
  groupId: String?,
  items: ArrayList<FilterItem>
) : SimpleSelectableGroup(groupId, items)
