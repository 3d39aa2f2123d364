/*
 * Holds integer start and end coordinates for both axes of a rectangle.
 */
package com.braterel.design.entities

data class Rectangle(
    val startX: Int,
    val endX: Int,
    val startY: Int,
    val endY: Int
)
