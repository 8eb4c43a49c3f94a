/*
 * Stand-in for the shop's site files (the real site can't be had): the documents that products link
 * to under upload/, each made from its path's extension - a solid-colour PNG for an image, a
 * one-page PDF, an HTML page - and answered without a session, as a site's public files are; and
 * the certificates and instructions a product's details list, made from its code and brand.
 */
package backend

import backend.BackendStandIn.Call

object SiteFilesRoutes {
    /** The product's certificate of conformity (an image) and its brand's declaration (a PDF). */
    fun certificates(c: Call, p: Product): List<Map<String, Any>> = listOf(
        mapOf("type" to "Сертификат соответствия", "files" to listOf(mapOf("url" to "${c.base}upload/certificates/${p.code}.png", "ext" to "png"))),
        mapOf("type" to "Декларация ${BackendData.brand(p.brand)?.title ?: p.brand}", "files" to listOf(mapOf("url" to "${c.base}upload/declarations/${p.brand}.pdf", "ext" to "pdf"))),
    )

    /** The product's instruction, a PDF named after its code. */
    fun instructions(c: Call, p: Product): List<String> = listOf("${c.base}upload/instructions/${p.code}.pdf")

    /** The file at [path] and its content type, or null where the extension names no kind of document. */
    fun file(path: String): Pair<ByteArray, String>? {
        val name = path.substringAfterLast('/')
        return when (name.substringAfterLast('.', "").lowercase()) {
            "png", "jpg", "jpeg" -> Images.png(name) to "image/png"
            "pdf" -> pdf(name) to "application/pdf"
            "xls" -> EstimatesRoutes.xls(name)?.let { it to "application/vnd.ms-excel" }
            "html", "htm", "" -> "<html><body><h1>$name</h1></body></html>".toByteArray() to "text/html; charset=utf-8"
            else -> null
        }
    }

    /** A one-page PDF whose page shows [title]. */
    fun pdf(title: String): ByteArray {
        val text = title.filter { it.code in 32..126 && it != '(' && it != ')' && it != '\\' }
        val content = "BT /F1 18 Tf 40 780 Td ($text) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${content.length} >>\nstream\n$content\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}
