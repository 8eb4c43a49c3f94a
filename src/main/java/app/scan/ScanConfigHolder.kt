package app.scan

import I1.t_2
import android.graphics.Path
import android.text.TextUtils
import com.google.zxing.BarcodeFormat
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer
import services.RegisteredService
import services.ServiceRegistry
import text.StringConcatHelper

class ScanConfigHolder : m5.l_2, J9.b_2.c_2<Any?> {
    // Depending on the constructor used, holds a list, a map, a barcode writer,
    // a registered service or a customizer assigned from outside
    @JvmField
    var delegate: Any? = null

    /**
     * Mode 1 gives the list read by applyToPath, mode 2 the writer used by e, and any other value
     * the map read by getFirstFloat.
     */
    constructor(mode: Int) {
        delegate = when (mode) {
            1 -> ArrayList<Any?>()
            2 -> B5.i_2()
            else -> HashMap<Any?, Any?>()
        }
    }

    constructor() {
        // The cast throws if the registry returns null or an object of another type.
        delegate = ServiceRegistry.INSTANCE.get(RegisteredService::class.java) as RegisteredService
    }

    /**
     * Leaves delegate null, so every method here throws until delegate is assigned from outside.
     */
    constructor(first: Int, second: Int)

    // Collects the class descriptors of the node's supertypes, replaced by the customizer where it provides one
    override fun a(node: Any?): Iterable<Any?> {
        // Throws ClassCastException unless a customizer was assigned to delegate.
        val customizer = delegate as JvmBuiltInsCustomizer
        val descriptor = node as N8.b_2
        val supertypes = descriptor.k().o()
        val list = ArrayList<Any?>()
        for (supertype in supertypes) {
            val classifier = supertype.U0().q()
            val original = classifier?.a()
            // Supertypes whose classifier is not a class descriptor are left out of the result.
            val classDescriptor = original as? N8.b_2
            var result: N8.b_2? = null
            if (classDescriptor != null) {
                result = customizer.f(classDescriptor)
                if (result == null) {
                    result = classDescriptor
                }
            }
            if (result != null) {
                list.add(result)
            }
        }
        return list
    }

    // Applies each enabled entry to the path, last to first; start and end are percentages, offset is in degrees
    fun applyToPath(path: Path) {
        // Walks from the last index down to 0. Null entries are skipped.
        for (i in (delegate as List<*>).size - 1 downTo 0) {
            val entry = (delegate as List<*>)[i] as t_2?
            if (entry != null && !entry.a) {
                // For example, values 25, 75 and 90 become 0.25, 0.75 and 0.25.
                S1.h_2.a(path, entry.d.l() / 100.0f, entry.e.l() / 100.0f, entry.f.l() / 360.0f)
            }
        }
    }

    fun getFirstFloat(key: String?, target: Any?): Float {
        // NaN is returned when the target, its map, the key or a first value is missing, or when
        // the array is empty.
        if (!(delegate as HashMap<*, *>).containsKey(target)) {
            return Float.NaN
        }
        val map = (delegate as HashMap<*, *>)[target] as HashMap<*, *>?
        if (map != null && map.containsKey(key)) {
            val values = map[key] as FloatArray? ?: return Float.NaN
            if (values.size > 0) {
                return values[0]
            }
        }
        return Float.NaN
    }

    /**
     * Any format other than UPC-A throws. Contents "123456789012" are passed on as
     * "0123456789012".
     */
    override fun e(contents: String?, format: BarcodeFormat?, width: Int, height: Int): s5.b_2 {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // UPC-A is written as EAN-13 with a leading zero
        return (delegate as B5.i_2).e(StringConcatHelper.concat("0", contents), BarcodeFormat.EAN_13, width, height)
    }

    companion object {
        // 定义一个获取定位算法模式的方法，返回类型为int
        @JvmStatic
        fun getScanModel(): Int {
            // 默认模型值设为0
            var type = 0
            // 从配置对象中获取特定key的值
            val model: String? = com.huawei.location.lite.common.config.b_2.a_2.a.c("geo_position_type")
            // 记录信息日志
            y6.d_2.e(
                "ScanTask", "getConfig, model is $model"
            )
            // 检查model字符串是否为null或空字符串
            if (!TextUtils.isEmpty(model)) {
                // A value outside the Int range, such as "99999999999", also fails to parse and
                // leaves 0.
                try {
                    // 如果不为空，则尝试将其转换为整数类型
                    type = model!!.toInt()
                } catch (nfe: NumberFormatException) {
                    // 如果解析过程中发生异常，则记录错误日志
                    y6.d_2.b("ScanTask", "scan model parse fail, NumberFormatException")
                }
            }
            // 记录最终的模型值
            y6.d_2.e(
                "ScanTask", "final model is $type"
            )
            // 返回解析后或默认的模型值
            return type
        }
    }
}
