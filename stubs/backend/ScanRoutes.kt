/*
 * Stand-in for the shop backend's scanner endpoints (scan helper): a product found by the EAN-13
 * barcode printed on its package (`catalog/v4/products/barcode/{barcode}`). Each product's barcode is
 * the shop's prefix 460, its code in nine digits and the EAN-13 check digit.
 */
package backend

import backend.BackendStandIn.Call
import backend.BackendStandIn.Failure

object ScanRoutes {

    fun answer(c: Call): Any? {
        val code = c.path.substringAfterLast('/')
        val product = BackendData.products.find { barcodeOf(it.code) == code } ?: throw Failure(404, "Товар не найден")
        return mapOf("product" to Routes.productJson(c, product))
    }

    fun barcodeOf(productCode: Long): String {
        val digits = "460" + productCode.toString().padStart(9, '0')
        val sum = digits.mapIndexed { i, d -> (d - '0') * if (i % 2 == 0) 1 else 3 }.sum()
        return digits + (10 - sum % 10) % 10
    }
}
