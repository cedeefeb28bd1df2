/*
 * Serializes versioned-parcelable fields into an Android Parcel as blocks laid out as size, then
 * id, then payload, where the size spans the whole block. setOutputField closes the previous block
 * through writeBlockSize, records where the new block starts in offsets, and writes a placeholder
 * size and the id; closeField patches the last block's size. readField hops from header to header
 * using the stored sizes until it meets the wanted id or passes it, leaving the parcel at that
 * field's payload. Value reads and writes go straight to the parcel, so within a field they must
 * be read in the order they were written.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * This is the exclusive limit for the readField scan: no header at or beyond it is read.
     */
    public final int endPosition;
    public final Parcel parcel;
    /**
     * Maps each written field id to the parcel position of its size placeholder, which
     * writeBlockSize uses to go back and patch the size.
     */
    public final SparseIntArray offsets;
    /**
     * Holds the id from the last block header read, or -1 until readField reads one.
     */
    public int fieldId;
    public final int startPosition;
    /**
     * Holds the id of the block still open for writing, or -1 when there is none, in which case
     * writeBlockSize does nothing.
     */
    public int pendingKey;
    /**
     * Read cursor pointing at the next block header; each step adds that block's size to it.
     */
    public int position;
    public final String indent;

    /**
     * Covers the parcel from its current position up to its data size, with new, empty method and
     * class caches.
     */
    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "",
                new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
    }

    @Override
    public final ParcelVersionedParcel createSubParcel() {
        Parcel parcel = this.parcel;
        // Until a field has been read, the sub-parcel may read up to this parcel's end
        int end = this.position == this.startPosition ? this.endPosition : this.position;
        // The sub-parcel starts at the parcel's current position, adds two spaces to the indent
        // and shares this parcel's caches.
        return new ParcelVersionedParcel(parcel, parcel.dataPosition(), end,
                this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        boolean value;
        // Any nonzero int reads as true, which matches the 1 or 0 that writeBoolean writes.
        if (this.parcel.readInt() != 0) {
            value = true;
        } else {
            value = false;
        }

        return value;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.parcel.readInt();
        byte[] bytes;
        // A negative length is the -1 that writeByteArray writes for null.
        if (length < 0) {
            bytes = null;
        } else {
            bytes = new byte[length];
            this.parcel.readByteArray(bytes);
        }

        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    // Skips forward block by block until the requested field id is reached
    @Override
    public final boolean readField(int id) {
        int size;
        while (this.position < this.endPosition) {
            // The last header read may already be the requested field from an earlier scan, and
            // then the parcel is already at its payload.
            if (this.fieldId == id) {
                return true;
            }

            // Ids compare as numbers; as strings "10" would sort before "9", and the scan for an
            // absent field would run past a later present one.
            if (this.fieldId > id) {
                return false;
            }

            // The size counts from the header start, so position plus size lands on the next
            // header; for example, a block at 100 with size 24 puts the next header at 124.
            this.parcel.setDataPosition(this.position);
            size = this.parcel.readInt();
            this.fieldId = this.parcel.readInt();
            this.position += size;
        }

        boolean condition;
        // Reached once the scan hits endPosition, but the last header read may still be the
        // requested one.
        if (this.fieldId == id) {
            condition = true;
        } else {
            condition = false;
        }

        return condition;
    }

    @Override
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        // Uses this class's loader to resolve the stored Parcelable class.
        return this.parcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.parcel.readString();
    }

    @Override
    public final void setOutputField(int id) {
        // Closes the previous block first, so its size is patched before the new header is
        // written.
        this.writeBlockSize();
        this.pendingKey = id;
        // The position is recorded before the placeholder, so the size written later covers the
        // 8-byte header as well as the payload.
        this.offsets.put(id, this.parcel.dataPosition());
        this.writeInt(0);
        this.writeInt(id);
    }

    @Override
    public final void writeBoolean(boolean value) {
        int flag;
        if (value) {
            flag = 1;
        } else {
            flag = 0;
        }

        this.parcel.writeInt(flag);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
        } else {
            // The -1 marker makes readByteArray return null instead of an empty array.
            this.parcel.writeInt(-1);
        }

    }

    @Override
    public final void writeCharSequence(CharSequence text) {
        TextUtils.writeToParcel(text, this.parcel, 0);
    }

    @Override
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable value) {
        this.parcel.writeParcelable(value, 0);
    }

    @Override
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override
    public final void closeField() {
        // Sets the size of the most recently opened block so that it ends at the current write
        // position.
        this.writeBlockSize();
    }

    @Override
    public final void writeByteArray(byte[] bytes, int offset, int length) {
        // The length written is the range's, the one readByteArray sizes its array by.
        if (bytes != null) {
            this.parcel.writeInt(length);
            this.parcel.writeByteArray(bytes, offset, length);
        } else {
            this.parcel.writeInt(-1);
        }
    }

    @Override
    public final void writeLong(long value) {
        this.parcel.writeLong(value);
    }

    @Override
    public final void writeFloat(float value) {
        this.parcel.writeFloat(value);
    }

    @Override
    public final void writeDouble(double value) {
        this.parcel.writeDouble(value);
    }

    @Override
    public final void writeStrongBinder(IBinder value) {
        this.parcel.writeStrongBinder(value);
    }

    @Override
    public final void writeStrongInterface(IInterface value) {
        this.parcel.writeStrongInterface(value);
    }

    @Override
    public final void writeBundle(Bundle value) {
        this.parcel.writeBundle(value);
    }

    @Override
    public final long readLong() {
        return this.parcel.readLong();
    }

    @Override
    public final float readFloat() {
        return this.parcel.readFloat();
    }

    @Override
    public final double readDouble() {
        return this.parcel.readDouble();
    }

    @Override
    public final IBinder readStrongBinder() {
        return this.parcel.readStrongBinder();
    }

    @Override
    public final Bundle readBundle() {
        return this.parcel.readBundle(ParcelVersionedParcel.class.getClassLoader());
    }

    // Back-patches the size of the field block that is still open
    public final void writeBlockSize() {
        // Saves the write position, jumps back to the placeholder, writes the distance and
        // returns; for example, a block opened at 40 with the cursor at 72 gets a size of 32.
        int key = this.pendingKey;
        if (key >= 0) {
            int blockStart = this.offsets.get(key);
            int current = this.parcel.dataPosition();
            this.parcel.setDataPosition(blockStart);
            this.parcel.writeInt(current - blockStart);
            // Restoring the position is required, or the next write would overwrite the payload
            // that follows the size field.
            this.parcel.setDataPosition(current);
        }

    }

    /**
     * Reading starts at startPosition with no header read yet (fieldId -1) and no block open for
     * writing (pendingKey -1).
     */
    public ParcelVersionedParcel(Parcel parcel, int startPosition, int endPosition, String indent,
                                 ArrayMap<String, Method> readCache, ArrayMap<String, Method> writeCache,
                                 ArrayMap<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = this.startPosition;
        this.offsets = new SparseIntArray();
        this.pendingKey = -1;
        this.fieldId = -1;
        this.indent = indent;
    }
}
