/*
 * Parent item with no children that always reports itself as expanded.
 */
package com.braterel.design.recycler_view.grouping.entities

interface SingleParentItem: ParentItem {
    override val children: List<ChildItem>
        get() = listOf()

    override val isExpanded: Boolean
        get() = true
}
