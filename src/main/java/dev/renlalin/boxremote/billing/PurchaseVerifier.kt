package dev.renlalin.boxremote.billing

import android.text.TextUtils
import android.util.Base64
import dev.renlalin.boxremote.utils.AppLog
import java.io.IOException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Class to centralize the signature verification data.
 */
class PurchaseVerifier(
    val base64EncodedPublicKeyGoogle: String,
    val base64EncodedPublicKeyHms: String
){

    // Generates a public key object from a Base64-encoded public key.
    @Throws(IOException::class)
    private fun decodePublicKey(encodedPublicKey: String): PublicKey {
        // Expects Base64 of an X.509 encoded RSA public key. A bad key spec becomes IOException,
        // which the verify methods propagate instead of returning false. A Base64 error here is
        // not caught.
        return try {
            val decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT)
            val keyFac = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM)
            keyFac.generatePublic(X509EncodedKeySpec(decodedKey))
        } catch (e: NoSuchAlgorithmException) {
            // "RSA" is guaranteed to be available.
            throw RuntimeException(e)
        } catch (e: InvalidKeySpecException) {
            val msg = "Invalid key specification: $e"
            AppLog.logTrace(TAG, msg)
            throw java.io.IOException(msg)
        }
    }

    private fun verifySha1Signature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        // A signature that is not valid Base64 counts as unverified rather than throwing.
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            AppLog.logTrace(TAG, "Base64 decoding failed.")
            return false
        }
        try {
            // Each call creates a new Signature, so concurrent calls share no verifier state.
            val signatureAlgorithm = java.security.Signature.getInstance("SHA1withRSA")
            signatureAlgorithm.initVerify(publicKey)
            // Kotlin's toByteArray() encodes as UTF-8, so the data must be byte-for-byte the
            // string that was signed.
            signatureAlgorithm.update(signedData.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                AppLog.logTrace(TAG, "Signature verification failed...")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            // Algorithm is guaranteed to be available
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            AppLog.logTrace(TAG, "Invalid key specification.")
        } catch (e: SignatureException) {
            AppLog.logTrace(TAG, "Signature exception.")
        }
        return false
    }

    private fun verifySha256Signature(publicKey: PublicKey, signedData: String, signature: String): Boolean {
        val signatureBytes: ByteArray = try {
            Base64.decode(signature, Base64.DEFAULT)
        } catch (e: IllegalArgumentException) {
            AppLog.logTrace(TAG, "Base64 decoding failed.")
            return false
        }
        try {
            val signatureAlgorithm = java.security.Signature.getInstance("SHA256WithRSA")
            signatureAlgorithm.initVerify(publicKey)
            signatureAlgorithm.update(signedData.toByteArray())
            if (!signatureAlgorithm.verify(signatureBytes)) {
                AppLog.logTrace(TAG, "Signature verification failed...")
                return false
            }
            return true
        } catch (e: NoSuchAlgorithmException) {
            // Algorithm is guaranteed to be available
            throw RuntimeException(e)
        } catch (e: InvalidKeyException) {
            AppLog.logTrace(TAG, "Invalid key specification.")
        } catch (e: SignatureException) {
            AppLog.logTrace(TAG, "Signature exception.")
        }
        return false
    }

    /**
     * Verifies that the signature from the server matches the computed signature on the data.
     * Returns true if the data is correctly signed.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData      the signed JSON string (signed, not encrypted)
     * @param signature       the signature for the data, signed with the private key
     * @return whether the data is correctly signed
     */
    @Throws(IOException::class)
    fun verifyPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        // Empty data, key or signature returns false before any decoding, so an empty key never
        // reaches decodePublicKey.
        return if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
            || TextUtils.isEmpty(signature)
        ) {
            AppLog.logTrace(TAG, "Purchase verification failed: missing data.")
            false
        } else {
            // Purchases verified here are checked with SHA1withRSA, while verifyHmsPurchase uses
            // SHA256WithRSA. A signature checked with the other digest does not verify.
            verifySha1Signature(decodePublicKey(base64PublicKey), signedData, signature)
        }
    }

    /**
     * Verifies that the signature from the server matches the computed signature on the data.
     * Returns true if the data is correctly signed.
     *
     * @param base64PublicKey the base64-encoded public key to use for verifying.
     * @param signedData      the signed JSON string (signed, not encrypted)
     * @param signature       the signature for the data, signed with the private key
     * @return whether the data is correctly signed
     */
    @Throws(IOException::class)
    fun verifyHmsPurchase(base64PublicKey: String, signedData: String, signature: String): Boolean {
        return if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey)
            || TextUtils.isEmpty(signature)
        ) {
            AppLog.logTrace(TAG, "Purchase verification failed: missing data.")
            false
        } else {
            verifySha256Signature(decodePublicKey(base64PublicKey), signedData, signature)
        }
    }

    companion object {
        private const val KEY_FACTORY_ALGORITHM = "RSA"
        private const val TAG = "IABUtil/Security"
    }
}
