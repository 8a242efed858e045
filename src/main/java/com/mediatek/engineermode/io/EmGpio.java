/*
 * Loads the em_gpio_jni native library when the class initializes, then exposes static native
 * calls that initialize GPIO and set pin direction and level.
 */
package com.mediatek.engineermode.io;

/**
 * The GPIO JNI interface.
 *
 */
class EmGpio {

    static {
        System.loadLibrary("em_gpio_jni");
    }

    static native boolean setGpioDataHigh(int gpioIndex);

    static native boolean setGpioDataLow(int gpioIndex);

    static native boolean setGpioOutput(int gpioIndex);

    static native boolean gpioInit();

    static native boolean gpioUnInit();
}
