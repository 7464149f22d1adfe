package app.readonly

import app.bytes.ByteStringHolder

object ByteStrings {

    /**
     * Passes offset 0 and the full size, so the whole array is used.
     */
    @JvmStatic
    fun ByteArray.toByteString() = ByteStringHolder.copyFrom(0, this.size, this)

}
