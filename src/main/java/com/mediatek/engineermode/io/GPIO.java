package com.mediatek.engineermode.io;

/**
 * The GPIO utils.
 *
 */
public class GPIO {
    static {
        // This runs once, on first use of the class, so gpioInit always comes before every setGPIO
        // call.
        EmGpio.gpioInit();
    }
    /**
     * Set the output value of specified gpio.
     * @param gpioIndex
     *            the gpio Index.
     * @param bOpen
     *            true, means output high, false means output low.
     */
    public static void setGPIO(int gpioIndex, boolean bOpen) {
        // The pin is made an output first, and only then is its level driven high or low.
        EmGpio.setGpioOutput(gpioIndex);
        if (bOpen) {
            EmGpio.setGpioDataHigh(gpioIndex);
        } else {
            EmGpio.setGpioDataLow(gpioIndex);
        }
    }
}
