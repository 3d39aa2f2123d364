/*
 * Contract for list items: identity check, content check and id.
 */
package com.braterel.design.recycler_view.grouping.entities

interface AdapterItem {
    fun isSame(other: AdapterItem): Boolean

    fun compareWith(other: AdapterItem): Boolean

    val id: Long
}
