package lanvovan.melravo._superapp.models

/** A news item of the portal's lists: the same record as [DataNews]. */
typealias DataItemNews = DataNews
