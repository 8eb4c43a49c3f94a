/*
 * Gathers stateless helpers for building strings, summing serialized sizes, combining hashes,
 * reading Parcelables into lists, fetching view-model creation extras and throwing on unexpected
 * values. Some string helpers return a finished String and others return the StringBuilder itself,
 * so the return type decides whether the caller can keep appending. The Parcel readers consume the
 * parcel from its current position, so calls must follow the same order the data was written in.
 */
package app.support

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.dynamic.IObjectWrapper
import com.yandex.runtime.bindings.Archive
import com.yandex.runtime.bindings.ClassHandler
import kotlin.jvm.internal.Intrinsics

object AppUtils {

    /**
     * Throws NullPointerException on every call; obj is never read.
     */
    @JvmStatic
    fun throwNull(obj: Any?) {
        throw NullPointerException()
    }

    /**
     * Plain Int addition that wraps on overflow.
     */
    @JvmStatic
    fun sumInts(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

    /**
     * Same sum as AppHelpers.sumWithUInt32NoTag, but through the datastore copy of
     * CodedOutputStream; base 127 takes 1 byte and 128 takes 2.
     */
    @JvmStatic
    fun sumVarintSizes(base: Int, a: Int, b: Int, c: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(base) + a + b + c

    /**
     * Long.hashCode() folds the high 32 bits into the low ones, so a small value such as 5 hashes
     * to 5, and offset 1 with multiplier 31 gives 186.
     */
    @JvmStatic
    fun combineLongHash(value: Long, offset: Int, multiplier: Int): Int {
        return (value.hashCode() + offset) * multiplier
    }

    /**
     * Reads one object with the given creator, appends it to list, and returns idx + value as the
     * caller's next position or count.
     */
    @JvmStatic
    fun readParcelableAndAdd(creator: android.os.Parcelable.Creator<*>, parcel: android.os.Parcel, list: ArrayList<Any?>, idx: Int, value: Int): Int {
        val parcelable = creator.createFromParcel(parcel)
        list.add(parcelable)
        return idx + value
    }

    /**
     * The class loader of cls resolves the stored Parcelable class; a null written by the sender
     * is added to the list as null.
     */
    @JvmStatic
    fun readParcelableWithClass(cls: Class<*>, parcel: android.os.Parcel, list: ArrayList<Any?>, idx: Int, value: Int): Int {
        val child = parcel.readParcelable<android.os.Parcelable>(cls.classLoader)
        list.add(child)
        return idx + value
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached. The extras
     * come from the host activity, not from the fragment.
     */
    @JvmStatic
    fun getDefaultViewModelExtras(fragment: Fragment, key: String, otherKey: String): CreationExtras {
        val a: ComponentActivity = fragment.requireActivity()
        Intrinsics.checkNotNull(a, key)
        val extras = a.defaultViewModelCreationExtras
        Intrinsics.checkNotNullExpressionValue(extras, otherKey)
        return extras
    }

    /**
     * The binder must be read before recycle; after recycle the parcel goes back to the pool, and
     * the caller must not touch it again. A null binder gives a null wrapper.
     */
    @JvmStatic
    fun readObjectWrapperAndRecycle(parcel: Parcel): IObjectWrapper? {
        val wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return wrapper
    }

    /**
     * Same indexing as AppHelpers.getFromEndOfArrayList: offset 1 is the last element, and 0
     * throws.
     */
    @JvmStatic
    fun getFromEndOfList(list: List<Any?>, offset: Int): Any? = list.get(list.size - offset)

    @JvmStatic
    fun appendExceptionMessage(exception: Exception, base: StringBuilder): String {
        base.append(exception.message)
        return base.toString()
    }

    @JvmStatic
    fun concatInt(base: String, value: Int): String = StringBuilder(base).append(value).toString()

    @JvmStatic
    fun concatIntsWithStrings(a: String, b: Int, middle: String?, c: Int): String =
        StringBuilder(a).append(b).append(middle).append(c).toString()

    @JvmStatic
    fun concatFour(a: String, b: String?, c: String?, d: String?): String =
        StringBuilder(a).append(b).append(c).append(d).toString()

    @JvmStatic
    fun appendIntAndString(base: StringBuilder, a: Int, b: String?): String {
        base.append(a)
        base.append(b)
        return base.toString()
    }

    @JvmStatic
    fun appendLongAndString(base: StringBuilder, value: Long, suffix: String?): String {
        base.append(value)
        base.append(suffix)
        return base.toString()
    }

    @JvmStatic
    fun appendFour(base: StringBuilder, a: String?, b: String?, c: String?, d: String?): String {
        base.append(a)
        base.append(b)
        base.append(c)
        base.append(d)
        return base.toString()
    }

    @JvmStatic
    fun appendBooleanAndString(base: StringBuilder, flag: Boolean, text: String?): String {
        base.append(flag)
        base.append(text)
        return base.toString()
    }

    /**
     * A null s becomes the text "null" instead of leaving the builder empty.
     */
    @JvmStatic
    fun newBuilderWithString(s: String?): StringBuilder = StringBuilder().append(s)

    /**
     * This helper and the next two return the builder, not a String, so callers can keep
     * appending.
     */
    @JvmStatic
    fun concatIntWithString(prefix: String, value: Int, suffix: String?): StringBuilder {
        return StringBuilder(prefix).apply {
            append(value)
            append(suffix)
        }
    }

    @JvmStatic
    fun concatLongWithString(prefix: String, value: Long, suffix: String?): StringBuilder {
        return StringBuilder(prefix).apply {
            append(value)
            append(suffix)
        }
    }

    @JvmStatic
    fun concatStringStringString(a: String, b: String?, c: String?): StringBuilder {
        return StringBuilder(a).apply {
            append(b)
            append(c)
        }
    }

    /**
     * Unlike AppHelpers.archiveAddClassHandler, this hands back the list that archive.add returns.
     */
    @JvmStatic
    fun addClassHandlerToArchive(clazz: Class<*>, archive: Archive, list: List<Any?>, flag: Boolean): List<Any?> =
        archive.add(list, flag, ClassHandler(clazz))

    /**
     * Returns a read-only list with one element; nulls are kept inside the pair.
     */
    @JvmStatic
    fun singletonPairList(k: String?, v: String?): List<*> {
        return listOf(Pair(k, v))
    }

    /**
     * If key1 equals key2, value2 replaces value1.
     */
    @JvmStatic
    fun putTwoInts(value1: Int, map: HashMap<Any?, Any?>, key1: String?, value2: Int, key2: String?) {
        map.put(key1, value1)
        map.put(key2, value2)
    }

    /**
     * Only null passes: any non-null obj throws ClassCastException, whatever its type.
     */
    @JvmStatic
    fun checkIsNull(obj: Any?) {
        if (obj != null) {
            throw ClassCastException()
        }
    }

}
