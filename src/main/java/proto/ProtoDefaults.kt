/*
 * Holds the ProtoMessage default instance, fetched once when the object initializes.
 */
package proto

object ProtoDefaults {
    val defaultInstance: ProtoMessage = ProtoMessage.getDefaultInstance()
}
