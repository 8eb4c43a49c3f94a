/*
 * Collects stateless helpers for string assembly, hash and size arithmetic, resource-backed URI
 * parsing, bundle and map access and archive registration, and also acts as a CameraX preview
 * surface provider. The StringBuilder helpers append to the caller's builder and return its whole
 * content, not just the part they added. The URI and bundle helpers fail fast with a
 * NullPointerException through the Kotlin null-check intrinsics, and the passed message strings
 * become the names in that error. No helper keeps state between calls, so they can be called in
 * any order.
 */
package app.support

import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.Surface
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.yandex.runtime.bindings.Archive
import com.yandex.runtime.bindings.ClassHandler
import kotlin.jvm.internal.Intrinsics
import android.util.Log

/**
 * An instance is needed only for onSurfaceRequested; the companion helpers are called without one.
 */
class AppHelpers : Preview.SurfaceProvider {

    companion object {

        /**
         * A null message is appended as the text "null", and the logged line holds everything
         * already in the builder.
         */
        @JvmStatic
        fun appendMessageAndLog(e: Throwable, builder: StringBuilder, tag: String?) {
            builder.append(e.message)
            Log.i(tag, builder.toString())
        }

        @JvmStatic
        fun bundleContainsKey(bundle: Bundle?, message: String, clazz: Class<*>, key: String?): Boolean {
            // Throws NullPointerException when bundle is null, naming message in the error.
            Intrinsics.checkNotNullParameter(bundle, message)
            // The class loader must be set before containsKey, because that call unparcels the
            // bundle, and any custom Parcelable classes stored in it are resolved through this
            // loader.
            bundle!!.classLoader = clazz.classLoader
            return bundle.containsKey(key)
        }

        /**
         * Shifts number by x, scales it by y and offsets it by z; for example number 5, x 2, y 3,
         * z 1 gives (5 - 2) * 3 + 1 = 10.
         */
        @JvmStatic
        fun scaledOffset(number: Float, x: Float, y: Float, z: Float): Float =
            (number - x) * y + z

        /**
         * Int.hashCode() is the value itself, so value 7, offset 1 and multiplier 31 give (7 + 1)
         * * 31 = 248; the product wraps on overflow.
         */
        @JvmStatic
        fun computeHashScaled(value: Int, offset: Int, multiplier: Int): Int =
            (value.hashCode() + offset) * multiplier

        /**
         * Adds the varint byte length of value (1 to 5 bytes, with negative values counted as 5)
         * to three more sizes; value 300 takes 2 bytes, so a, b and c of 1 each give 5.
         */
        @JvmStatic
        fun sumWithUInt32NoTag(value: Int, a: Int, b: Int, c: Int): Int =
            CodedOutputStream.computeUInt32SizeNoTag(value) + a + b + c

        /**
         * Same arithmetic as computeHashScaled, applied to the string's content hash, so equal
         * strings always give equal results.
         */
        @JvmStatic
        fun combineStringHash(s: String, offset: Int, multiplier: Int): Int =
            (s.hashCode() + offset) * multiplier

        /**
         * The resource text is checked for null before parsing, and Uri.parse takes that text as
         * written without validating it.
         */
        @JvmStatic
        fun parseUriFromStringRes(context: Context, resId: Int, stringMessage: String, uriMessage: String, uriMessage2: String): Uri {
            val str = context.getString(resId)
            Intrinsics.checkNotNullExpressionValue(str, stringMessage)
            val uri = Uri.parse(str)
            Intrinsics.checkNotNullParameter(uri, uriMessage)
            Intrinsics.checkNotNullParameter(uri, uriMessage2)
            return uri
        }

        @JvmStatic
        fun parseUriResourceWithContext(context: Context, resId: Int, formatArgs: Array<Any?>, stringMessage: String, uriMessage: String): Uri {
            // formatArgs are spread into the resource's format placeholders; if a placeholder has
            // no matching argument, formatting throws.
            val str = context.getString(resId, *formatArgs)
            Intrinsics.checkNotNullExpressionValue(str, stringMessage)
            val uri = Uri.parse(str)
            Intrinsics.checkNotNullParameter(uri, uriMessage)
            return uri
        }

        /**
         * offsetFromEnd 1 returns the last element; with size 5, offset 2 reads index 3. An offset
         * below 1 or above size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getFromEndOfArrayList(list: ArrayList<*>, offsetFromEnd: Int): Any? =
            list.get(list.size - offsetFromEnd)

        @JvmStatic
        fun concatStringLong(prefix: String, number: Long): String {
            val sb = StringBuilder(prefix)
            sb.append(number)
            return sb.toString()
        }

        /**
         * The fragment is appended through its toString, and a null fragment or suffix appears as
         * "null".
         */
        @JvmStatic
        fun concatFragment(prefix: String, fragment: Fragment?, suffix: String?): String =
            StringBuilder(prefix).append(fragment).append(suffix).toString()

        /**
         * Like the other append helpers, this changes the caller's builder, so a second call on
         * the same builder returns both additions.
         */
        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, value: Int, c: Char): String {
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendLongAndChar(builder: StringBuilder, value: Long, c: Char): String {
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendStringAndChar(builder: StringBuilder, value: String?, c: Char): String {
            builder.append(value)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendTwo(builder: StringBuilder, prefix: String?, suffix: String?): String {
            builder.append(prefix)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendStringStringString(builder: StringBuilder, a: String?, b: String?, c: String?): String {
            builder.append(a)
            builder.append(b)
            builder.append(c)
            return builder.toString()
        }

        @JvmStatic
        fun appendListAndString(builder: StringBuilder, list: List<*>?, suffix: String?): String {
            builder.append(list)
            builder.append(suffix)
            return builder.toString()
        }

        /**
         * copyOf(size) trims args to size or pads them with nulls: with args [a, b, c] and size 2,
         * only a and b reach the format, so a third %s would throw; a larger size prints the
         * padding as "null". Number formatting follows the default locale.
         */
        @JvmStatic
        fun formatWithCopy(args: Array<Any?>, size: Int, format: String, message: String): String {
            val formatted = String.format(format, *args.copyOf(size))
            Intrinsics.checkNotNullExpressionValue(formatted, message)
            return formatted
        }

        /**
         * Returns the builder rather than a String, so the caller can keep appending before
         * calling toString.
         */
        @JvmStatic
        fun newBuilderWithInts(prefix: String, first: Int, middle: String?, second: Int, suffix: String?): StringBuilder =
            StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

        /**
         * Writes the element count first and leaves each element to the caller through the
         * returned iterator; the reader must read the count and then that many elements, in the
         * same order.
         */
        @JvmStatic
        fun writeSizeAndIterate(list: List<*>, parcel: Parcel): Iterator<*> {
            parcel.writeInt(list.size)
            return list.iterator()
        }

        /**
         * Both ints are boxed into the map; if key1 equals key2, value2 replaces value1.
         */
        @JvmStatic
        fun putTwoWrapped(value1: Int, map: HashMap<Any?, Any?>, key1: String?, value2: Int, key2: String?) {
            map.put(key1, value1)
            map.put(key2, value2)
        }

        /**
         * Wraps clazz in a new ClassHandler on each call and gives the caller nothing back from
         * archive.add.
         */
        @JvmStatic
        fun archiveAddClassHandler(clazz: Class<*>, archive: Archive, list: List<Any?>, flag: Boolean) {
            archive.add(list, flag, ClassHandler(clazz))
        }

        /** Sets the field's error only when it differs from the one shown, so the same error is not animated again. */
        @JvmStatic
        fun setErrorIfChanged(layout: TextInputLayout, error: String?) {
            // A null error while none is shown is skipped; a null error while one is shown clears
            // it.
            if (layout.error?.toString() != error) layout.error = error
        }

        /**
         * Returns nothing, so the caller reads the result from the builder it passed in.
         */
        @JvmStatic
        fun appendStringLongString(builder: StringBuilder, prefix: String?, value: Long, suffix: String?) {
            builder.append(prefix)
            builder.append(value)
            builder.append(suffix)
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // The surface handed to the camera is backed by a SurfaceTexture whose buffer size is set
        // to the requested resolution, for example 1920 by 1080.
        val texture = SurfaceTexture(0)
        texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
        texture.detachFromGLContext()
        val surface = Surface(texture)
        // The result listener runs inline on the thread that reports the result. Once the request
        // is done with the surface, it releases the Surface first and then the texture behind it.
        request.provideSurface(surface, { it.run() }) { surface.release(); texture.release() }
    }
}
