package com.dramevik.utility;

import java.util.Arrays;

/**
 * Reads the minutiae count straight from a fixed byte offset in the template header, without
 * parsing the rest of the record.
 */
public class MinutiaeCounter {

    public enum TemplateType {
        ANSI_INCITS_378,
        ISO_19794
    };

    final protected static byte[] MAGIC_NUMER_ARRAY = {0x46, 0x4D, 0x52, 0x00};
    final protected static int ISO_MINUTIAE_COUNT_OFFSET = 27;
    final protected static int ANSI_MINUTIAE_COUNT_OFFSET = 29;

    /**
     * This function returns total number of minutiae in a given fingerprint template.
     *
     * @param templateInputStream Fingerprint template (ISO/IEC 19794-2 or ANSI INCITS 378)
     * @param templateType Input template type (ANSI/INCITS 378 or ISO/IEC 19794)
     * @param minutiaeCounterValue Integer array of size 1. This is used as function output parameter
     *
     * @return One of MinutiaeCounterError.ERROR_UNKNOWN or ERROR_INVALID_TEMPLATE or
     *  ERROR_UNSUPPORTED_TEMPLATE_FORMAT or ERROR_INVALID_OUTPUT_ARRAY_LENGTH or
     *  NO_ERROR
     */
    public int getMinutiaeCounter(byte[] templateInputStream, TemplateType templateType, int[] minutiaeCounterValue)
    {
        // Any unexpected exception is reported as ERROR_UNKNOWN rather than thrown. A null output
        // array ends up here, because its length is read before anything else.
        try {

            // check array length
            if (minutiaeCounterValue.length < 1) {
                return MinutiaeCounterError.ERROR_INVALID_OUTPUT_ARRAY_LENGTH;
            }

            // do cheap test for input parameters
            if (templateInputStream == null) {
                return MinutiaeCounterError.ERROR_INVALID_TEMPLATE;
            }
            // Using <= guarantees the count byte exists. Both offsets are past the 4-byte magic
            // number, so the magic comparison below always has real bytes to read.
            if ((templateType == TemplateType.ISO_19794) && (templateInputStream.length <= MinutiaeCounter.ISO_MINUTIAE_COUNT_OFFSET)) {
                return MinutiaeCounterError.ERROR_INVALID_TEMPLATE;
            }
            // When templateType is null, neither length check applies. An index error on a short
            // array is then caught as ERROR_UNKNOWN.
            if ((templateType == TemplateType.ANSI_INCITS_378) && (templateInputStream.length <= MinutiaeCounter.ANSI_MINUTIAE_COUNT_OFFSET)) {
                return MinutiaeCounterError.ERROR_INVALID_TEMPLATE;
            }

            // 1. Extract the magic number and compare it with expected 'FMR\0'
            byte[] inputTemplateMagicNo = Arrays.copyOfRange(templateInputStream, 0, MAGIC_NUMER_ARRAY.length);
            if (Arrays.equals(inputTemplateMagicNo, MAGIC_NUMER_ARRAY) == false) {
                return MinutiaeCounterError.ERROR_UNSUPPORTED_TEMPLATE_FORMAT;
            }

            // 2. Get number of minutiae (unsigned byte)
            if (templateType == TemplateType.ANSI_INCITS_378) {
                // Masking makes the count unsigned, so byte 0xC8 yields 200 instead of -56.
                minutiaeCounterValue[0] = templateInputStream[MinutiaeCounter.ANSI_MINUTIAE_COUNT_OFFSET] & 0xFF;
            } else {
                minutiaeCounterValue[0] = templateInputStream[MinutiaeCounter.ISO_MINUTIAE_COUNT_OFFSET] & 0xFF;
            }

        } catch (Exception exception) {
            return MinutiaeCounterError.ERROR_UNKNOWN;
        }

        // operation completed successfully!!!
        // return no error

        return MinutiaeCounterError.NO_ERROR;
    }

}
