/*
 * Turns a ReportDataAdd into the two halves of a multipart upload: a map from form field name to
 * text RequestBody, and a list of photo file parts. Null strings and null coordinates are sent as
 * empty strings.
 */
package app.report

import form.FormFields

import lanvovan.melravo._superapp.models.report.ReportDataAdd

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Text parts come first in the Pair and file parts second. The map is built with mutableMapOf,
 * which is insertion-ordered, so the fields keep the order written below.
 */
fun ReportDataAdd.toReportParts(): Pair<Map<String, RequestBody>, List<MultipartBody.Part>> {
    val textParts = mutableMapOf<String, RequestBody>()

    textParts["jenis_aduan"] = FormFields.text(type ?: "")
    textParts["kategori_id"] = FormFields.number(categoryId)
    textParts["sub_kategori_id"] = FormFields.number(subCategoryId)
    textParts["judul"] = FormFields.text(title ?: "")
    textParts["detail_aduan"] = FormFields.text(description ?: "")
    textParts["kecamatan_id"] = FormFields.number(kecId)
    textParts["kelurahan_id"] = FormFields.number(kelId)
    // Coordinates skip FormFields and get a body with no media type. A latitude of 1.5 is sent as
    // the text 1.5, and a null latitude is sent as an empty body.
    textParts["latitude"] = (latitude?.toString() ?: "").toRequestBody(null)
    textParts["longitude"] = (longitude?.toString() ?: "").toRequestBody(null)
    textParts["detail_lokasi_tambahan"] = FormFields.text(address ?: "")

    val fileParts = mutableListOf<MultipartBody.Part>()

    photoFiles?.forEach { file ->
        val requestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
        fileParts.add(MultipartBody.Part.createFormData("foto[]", file.name, requestBody))
    }

    return Pair(textParts, fileParts)
}
