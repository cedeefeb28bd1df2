/*
 * Round-trips a VersionedParcelable through ParcelVersionedParcel. Written fields must come back
 * as they were. Fields read under ids that were never written must keep their defaults.
 */
package app.parcel

import android.os.Binder
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.versionedparcelable.VersionedParcel
import androidx.versionedparcelable.VersionedParcelable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class Sample : VersionedParcelable {
    /**
     * The defaults absent = 7 and tail = "none" are what the test expects back for the two fields
     * that are never written.
     */
    var i = 0; var l = 0L; var absent = 7; var f = 0f; var d = 0.0; var tail = "none"
    var bundle: Bundle? = null; var binder: IBinder? = null; var bytes: ByteArray? = null
}

// Found by VersionedParcel through its name; writes fields 1, 2, 10..14, reads also 5 and 20.
object SampleParcelizer {
    @JvmStatic fun write(s: Sample, p: VersionedParcel) {
        p.writeInt(s.i, 1); p.writeLong(s.l, 2); p.writeFloat(s.f, 10); p.writeDouble(s.d, 11)
        // The binder is wrapped in an IInterface whose asBinder returns it, so it goes out as a
        // strong interface and comes back through readStrongBinder.
        p.writeBundle(s.bundle, 12); p.writeStrongInterface(IInterface { s.binder }, 13)
        // Only 2 bytes from offset 1 are written, so the array 1, 2, 3, 4 comes back as 2, 3.
        p.writeByteArray(s.bytes, 1, 2, 14)
    }

    @JvmStatic fun read(p: VersionedParcel) = Sample().apply {
        // Field 5 is never written, so readInt returns the fallback it is given, absent's 7.
        i = p.readInt(0, 1); l = p.readLong(0, 2); absent = p.readInt(absent, 5)
        f = p.readFloat(0f, 10); d = p.readDouble(0.0, 11); bundle = p.readBundle(null, 12)
        // Field 20 is never written either, so tail keeps "none".
        binder = p.readStrongBinder(null, 13); bytes = p.readByteArray(null, 14); tail = p.readString(tail, 20)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // needs no app of its own
class ParcelVersionedParcelTest {
    @Test
    fun roundTripReturnsValuesAndDefaultsForFieldsNeverWritten() {
        val binder = Binder()
        val s = Sample().apply {
            i = 3; l = 1L shl 40; f = 1.5f; d = 2.25; this.binder = binder
            bundle = Bundle().apply { putString("k", "v") }; bytes = byteArrayOf(1, 2, 3, 4)
        }
        val parcel = Parcel.obtain()
        // The sample is written as field 1 and the field is closed. The parcel is then rewound to
        // 0 so that a fresh ParcelVersionedParcel reads it from the start.
        ParcelVersionedParcel(parcel).apply { writeVersionedParcelable(s, 1); closeField() }
        parcel.setDataPosition(0)
        val r = ParcelVersionedParcel(parcel).readVersionedParcelable<Sample>(null, 1)

        // 1L shl 40 needs more than 32 bits, so a match shows the long was not cut down to an int.
        assertEquals(listOf(3, 1L shl 40, 7, 1.5f, 2.25, "v", "none"),
            listOf(r.i, r.l, r.absent, r.f, r.d, r.bundle?.getString("k"), r.tail))
        // assertSame requires the very binder object back, not an equal one.
        assertSame(binder, r.binder)
        assertArrayEquals(byteArrayOf(2, 3), r.bytes)
    }
}
