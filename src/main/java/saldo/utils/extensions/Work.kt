package saldo.utils.extensions

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data

/**
 * Work Data holds no Parcelables, so each item is stored as the bytes of a Parcel under the key
 * followed by its index (key0, key1, ...).
 */
fun <T : Parcelable> Data.Builder.putParcelableList(key: String, list: List<T>): Data.Builder {
    list.forEachIndexed { index, item ->
        val parcel = Parcel.obtain()
        try {
            item.writeToParcel(parcel, 0)
            putByteArray(key + index, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }
    return this
}
