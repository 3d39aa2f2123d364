/*
 * Holds one word's text and optional Rect box and makes it Parcelable, where the Creator reads the
 * text and then the box, in the same order that writeToParcel writes them.
 */
package saldo.receiptscanner.app.data.entities.ocr.text

import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

data class Word(val text: String,
                val boundingBox: Rect?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeParcelable(boundingBox, flags)
    }

    class Creator : Parcelable.Creator<Word> {
        override fun createFromParcel(parcel: Parcel): Word {
            // The !! throws if a null string was read, while the box may come back null.
            return Word(parcel.readString()!!, parcel.readParcelable(Word::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<Word?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Word> = Creator()
    }
}
