/*
 * Verifies the store's signature over purchase JSON with an RSA public key.
 */
package security

import android.util.Base64
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.SignatureException
import java.security.spec.X509EncodedKeySpec

/**
 * Checks that a purchase's JSON was signed by the store with the app's licence key.
 */
object SignatureVerifier {
    /**
     * True only when [signature] is a valid SHA1withRSA signature of [signedData] under the
     * base64 X.509 public key [base64PublicKey]. An empty key, data or signature never verifies;
     * a key that cannot be read throws IOException.
     */
    @Throws(IOException::class)
    fun verify(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty input returns before any decoding, so no crypto provider is asked for anything.
        if (base64PublicKey.isEmpty() || signedData.isEmpty() || signature.isEmpty()) return false
        // A bad key throws IOException, while a bad signature below returns false. A bad key means
        // no check can run at all; a bad signature only means this one check fails.
        val key = try {
            KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)))
        } catch (e: GeneralSecurityException) {
            throw IOException("Invalid licence key", e)
        } catch (e: IllegalArgumentException) {
            throw IOException("Invalid licence key", e)
        }
        return try {
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                // toByteArray encodes the text as UTF-8, so these UTF-8 bytes are what the
                // signature is checked against.
                update(signedData.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: SignatureException) {
            false
        } catch (e: IllegalArgumentException) {
            // An IllegalArgumentException here comes from Base64.decode on a malformed signature,
            // which counts as a mismatch.
            false
        }
    }
}
