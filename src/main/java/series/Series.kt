/*
 * Carries one series of the series API through a Parcel. Its five fields are written and read back
 * in the same order.
 */
package series

import android.os.Parcel
import android.os.Parcelable

/** One series of the series API; Parcelable, as it travels in a fragment's arguments. */
data class Series(
    val seriesId: Long?,
    val seriesName: String?,
    val status: String?,
    val season: String?,
    val updatedAt: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue keeps a null id, which readValue in createFromParcel gives back. The order of
        // these writes must match the order of the reads there.
        dest.writeValue(seriesId)
        dest.writeString(seriesName)
        dest.writeString(status)
        dest.writeString(season)
        dest.writeString(updatedAt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Series> {
        override fun createFromParcel(source: Parcel) = Series(
            source.readValue(Long::class.java.classLoader) as Long?, source.readString(),
            source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<Series>(size)
    }
}
