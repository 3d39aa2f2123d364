// Stand-in for ML Kit text recognition's result (com.google.mlkit:text-recognition): the blocks,
// lines and elements of recognized text with their boxes. Only the members the app reads.
package com.google.mlkit.vision.text

import android.graphics.Rect

class Text(val text: String, val textBlocks: List<TextBlock>) {

    class TextBlock(val text: String, val boundingBox: Rect?, val lines: List<Line>)

    class Line(val text: String, val boundingBox: Rect?, val elements: List<Element>)

    class Element(val text: String, val boundingBox: Rect?)
}
