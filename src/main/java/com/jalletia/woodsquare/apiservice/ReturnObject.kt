/*
 * Generic holder for an API result: a list of entities, a single entity, and paging information.
 */
package com.jalletia.woodsquare.apiservice

import com.jalletia.woodsquare.model.Page

data class ReturnObject<T>(val entities: List<T>, val entity: T, val page: Page)
