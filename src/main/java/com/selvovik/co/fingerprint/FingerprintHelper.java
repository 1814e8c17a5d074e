package com.selvovik.co.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Reads a fingerprint through Android's FingerprintManager (API 23 and up) and turns a good read
 * into the fingerprint password: the seed given by setEncrypt, encrypted with a key of the
 * device's key store that only a fingerprint unlocks. Where the device has no such key store the
 * read is made without one and the password is the seed's SHA-256 digest under the key's name.
 * A key made unusable by a change of the device's fingerprints is reported as onFingerprintChange.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;

    /**
     * What a screen hears of a read.
     */
    public interface SimpleAuthenticationCallback {
        /**
         * A fingerprint was recognised; encrypted is the fingerprint password made of the seed.
         */
        void onAuthenticationSucceeded(String encrypted);

        /**
         * A finger was read but not recognised; reading goes on.
         */
        void onAuthenticationFail();

        /**
         * The reader stopped with this FingerprintManager error (7: too many attempts).
         */
        void onAuthenticationError(int helpMsgId, CharSequence helpString);

        /**
         * The device's fingerprints changed since the key was made; the key is dropped.
         */
        void onFingerprintChange();
    }

    private final String mKeyName;
    private final FingerprintManager mManager;
    private SimpleAuthenticationCallback mCallBack;
    private String mOriginal = "";
    private CancellationSignal mCancellationSignal;

    public FingerprintHelper(Context context, String keyName) {
        mKeyName = keyName;
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    /**
     * Whether the device has a reader and at least one fingerprint enrolled in it.
     */
    public boolean hasEnrolledFingerprints() {
        return mManager != null && mManager.isHardwareDetected() && mManager.hasEnrolledFingerprints();
    }

    public void setmCallBack(SimpleAuthenticationCallback callBack) {
        mCallBack = callBack;
    }

    /**
     * The seed that a good read encrypts into the fingerprint password.
     */
    public void setEncrypt(String original) {
        mOriginal = original == null ? "" : original;
    }

    /**
     * Starts listening for a finger, until stopAuthenticate or the first good read.
     */
    public void authenticate() {
        if (mManager == null) {
            return;
        }
        Cipher cipher;
        try {
            cipher = createCipher();
        } catch (KeyPermanentlyInvalidatedException e) {
            deleteKey();
            if (mCallBack != null) {
                mCallBack.onFingerprintChange();
            }
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mManager.authenticate(cipher == null ? null : new FingerprintManager.CryptoObject(cipher),
                mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        FingerprintData.recordSuccess();
                        FingerprintManager.CryptoObject crypto = result.getCryptoObject();
                        String encrypted = encrypt(crypto == null ? null : crypto.getCipher());
                        if (mCallBack != null) {
                            mCallBack.onAuthenticationSucceeded(encrypted);
                        }
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        FingerprintData.recordFailure();
                        if (mCallBack != null) {
                            mCallBack.onAuthenticationFail();
                        }
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        if (mCallBack != null) {
                            mCallBack.onAuthenticationError(errorCode, errString);
                        }
                    }
                }, null);
    }

    /**
     * Stops listening; safe to call when not listening.
     */
    public void stopAuthenticate() {
        if (mCancellationSignal != null) {
            CancellationSignal signal = mCancellationSignal;
            mCancellationSignal = null;
            signal.cancel();
        }
    }

    /**
     * Opens the device's settings where fingerprints are enrolled.
     */
    public static void openFingerPrintSetting(Context context) {
        String action = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS;
        Intent intent = new Intent(action);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A cipher ready to encrypt under the key store's fingerprint key (made on first use), or null
     * where the device has no key store to hold one.
     */
    private Cipher createCipher() throws KeyPermanentlyInvalidatedException {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            if (!keyStore.containsAlias(mKeyName)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                generator.init(new KeyGenParameterSpec.Builder(mKeyName,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setUserAuthenticationRequired(true)
                        .build());
                generator.generateKey();
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, (SecretKey) keyStore.getKey(mKeyName, null));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            throw e;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    private void deleteKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            keyStore.deleteEntry(mKeyName);
        } catch (Exception e) {
            // No key store, nothing to delete.
        }
    }

    private String encrypt(Cipher cipher) {
        byte[] seed = mOriginal.getBytes(StandardCharsets.UTF_8);
        try {
            byte[] sealed = cipher != null ? cipher.doFinal(seed)
                    : MessageDigest.getInstance("SHA-256").digest((mKeyName + ":" + mOriginal).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (Exception e) {
            return mOriginal;
        }
    }
}
