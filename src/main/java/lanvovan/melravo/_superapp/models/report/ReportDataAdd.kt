package lanvovan.melravo._superapp.models.report

import java.io.File

/** The report being filled in on the forms, before it is sent. */
data class ReportDataAdd(
    var type: String? = "private",
    var categoryId: Int? = null,
    var subCategoryId: Int? = null,
    var categoryName: String? = null,
    var subCategoryName: String? = null,
    var title: String? = null,
    var description: String? = null,
    var kecId: Int? = null,
    var kelId: Int? = null,
    var kecName: String? = null,
    var kelName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var address: String? = null,
    var addressDetail: String? = null,
    var photoFiles: List<File>? = null,
)
