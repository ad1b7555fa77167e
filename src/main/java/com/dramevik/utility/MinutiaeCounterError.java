package com.dramevik.utility;

/**
 * Error codes for the Fingerprint minutiae count.
 */
public class MinutiaeCounterError {

    /**
     * A private constructor keeps this a holder of constants only.
     */
    private MinutiaeCounterError() {};

    /*-------------------------------------------------------------------------
    *
    *                                E R R O R   C O D E S
    *
    *----------------------------------------------------------------------------*/
    public static final int NO_ERROR = 0;
    /**
     * Zero means success and every failure is negative, so callers can test the result for < 0.
     */
    public static final int ERROR_UNKNOWN = -1;
    public static final int ERROR_BAD_PARAMETER = -2;
    public static final int ERROR_INVALID_TEMPLATE = -3;
    public static final int ERROR_UNSUPPORTED_TEMPLATE_FORMAT = -4;
    public static final int ERROR_INVALID_OUTPUT_ARRAY_LENGTH = -5;

}
