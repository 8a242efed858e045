package com.example.uartdemo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for P44's GPIO driver, a device's native library. It keeps the 3.3 V supply's state
 * and each pin's level.
 */
public class SerialPort {

	/** Whether the 3.3 V supply is on. */
	public static boolean power3v3;

	/** The level of each pin set so far, true for high. */
	public static final Map<Integer, Boolean> levels = new HashMap<Integer, Boolean>();

	public static void power3v3on() {
		power3v3 = true;
	}

	public static void power3v3off() {
		power3v3 = false;
	}

	public static void setGpioHigh(int gpio) {
		levels.put(gpio, true);
	}

	public static void setGpioLow(int gpio) {
		levels.put(gpio, false);
	}
}
