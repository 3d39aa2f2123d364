/*
 * Marks AdapterItem types that a ParentItem can hold as children.
 */
package com.braterel.design.recycler_view.grouping.entities

interface ChildItem: AdapterItem
