/*
 * Holds a fetched source, its nullable MIME type and a data source.
 */
package app.source

data class SourceFetchResult(
    val source: s3.p_2,
    val mimeType: String?,
    val dataSource: s3.g_2
) : u3.f_2
