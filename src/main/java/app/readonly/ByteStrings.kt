/*
 * Copies an entire byte array into a new protobuf ByteString.
 */
package app.readonly

import com.google.protobuf.ByteString

object ByteStrings {

    @JvmStatic
    fun ByteArray.toByteString() = ByteString.copyFrom(this, 0, this.size)

}
