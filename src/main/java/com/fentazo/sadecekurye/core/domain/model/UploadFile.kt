/*
 * Bundles raw file bytes with a name and content type, and bases equality and hashing on the array
 * contents.
 */
package com.fentazo.sadecekurye.core.domain.model

data class UploadFile(
    val bytes: ByteArray,
    val fileName: String,
    val contentType: String,
) {
    // Compares the byte contents rather than the array reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadFile) return false
        return fileName == other.fileName && contentType == other.contentType && bytes.contentEquals(other.bytes)
    }

    /**
     * Hashes exactly the fields equals compares, using contentHashCode so equal byte arrays give
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + bytes.contentHashCode()
        return result
    }
}
