package app.flow

/** The paged list adapter of the report lists: paging's PagingDataAdapter. */
typealias CameraListener<T, VH> = androidx.paging.PagingDataAdapter<T, VH>
