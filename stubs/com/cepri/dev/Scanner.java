package com.cepri.dev;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the scanner device's library, which only the device has. A code handed to codes
 * is what the scanner reads next.
 */
public class Scanner {

	/** Codes that the stand-in scanner reads, in order. */
	public static final BlockingQueue<byte[]> codes = new LinkedBlockingQueue<byte[]>();

	private static volatile boolean initialised;

	public static void init() {
		initialised = true;
	}

	public static void deInit() {
		initialised = false;
	}

	/**
	 * Waits up to timeout ms for a code and copies it into buffer at offset. Returns its length, or
	 * -1 when none came or the scanner is not initialised.
	 */
	public static int decode(int timeout, byte[] buffer, int offset) {
		if (!initialised) {
			return -1;
		}
		byte[] code;
		try {
			code = codes.poll(timeout, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {
			return -1;
		}
		if (code == null) {
			return -1;
		}
		System.arraycopy(code, 0, buffer, offset, code.length);
		return code.length;
	}
}
