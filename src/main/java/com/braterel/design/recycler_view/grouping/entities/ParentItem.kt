/*
 * Adapter item that carries its child items and an expanded flag.
 */
package com.braterel.design.recycler_view.grouping.entities

interface ParentItem: AdapterItem {
    val children: List<ChildItem>
    val isExpanded: Boolean
}
