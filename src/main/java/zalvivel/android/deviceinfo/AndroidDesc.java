/*
 * Reads a whole file and decrypts it with DES in ECB mode with PKCS5 padding under KEY, then
 * decodes the plaintext in the caller's charset. Only a read failure gives null; data that doesn't
 * decrypt throws instead.
 */
package zalvivel.android.deviceinfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the device info file, which is DES encrypted under this class's fixed key.
 */
class AndroidDesc {

	/**
	 * DeviceProfileTest encrypts its sample file with this same array, so changing it changes what
	 * that test writes as well as what is read.
	 */
	static final byte[] KEY = { 0x2C, 0x34, 0x0E, 0x03, 0x17, 0x2F, 0x50, 0x7C };

	/**
	 * Reads the whole file and returns its decrypted text in the given charset, or null when the
	 * file can't be read.
	 */
	static String decryptStream(String path, String charsetName) throws GeneralSecurityException, IOException {
		byte[] data;
		try {
			data = Files.readAllBytes(Paths.get(path));
		} catch (IOException e) {
			return null;
		}
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DES"));
		// doFinal throws a GeneralSecurityException rather than returning null: the 13 bytes of
		// "not encrypted" aren't a multiple of DES's 8-byte block, so decryption fails with
		// IllegalBlockSizeException.
		return new String(cipher.doFinal(data), charsetName);
	}
}
