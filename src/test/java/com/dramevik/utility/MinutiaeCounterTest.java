/*
 * Tests MinutiaeCounter on synthetic one-view templates. The template helper builds the bytes, and
 * count runs a fresh counter and pairs its return code with the value it wrote. The tests check
 * the count for both header layouts, then check the error codes for a short output array, a null
 * or truncated template, a null output array and a wrong format identifier.
 */
package com.dramevik.utility;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class MinutiaeCounterTest {

    private static final int ISO_HEADER_LENGTH = 24;
    private static final int ANSI_HEADER_LENGTH = 26;

    /**
     * Builds a one-view record: 'FMR\0', version " 20\0", the rest of the record header left zero,
     * then the finger view header (position, view and impression, quality, count) and the minutiae.
     */
    private static byte[] template(int headerLength, int minutiaeCount) {
        // The buffer is header, four-byte view header, six bytes per minutia and two trailing zero
        // bytes, e.g. 24 + 4 + 1200 + 2 = 1230 for ISO with 200 minutiae.
        byte[] template = new byte[headerLength + 4 + 6 * minutiaeCount + 2];
        System.arraycopy(new byte[] {'F', 'M', 'R', 0, ' ', '2', '0', 0}, 0, template, 0, 8);
        // The byte two before the end of the record header is set to 1, the only non-zero
        // record-header byte past the first eight.
        template[headerLength - 2] = 1;
        // The count goes in the fourth view-header byte; 200 casts to -56, so the tests expect it
        // to be read unsigned.
        template[headerLength + 3] = (byte) minutiaeCount;
        return template;
    }

    private static int[] count(byte[] template, MinutiaeCounter.TemplateType templateType) {
        int[] minutiaeCounterValue = new int[1];
        int error = new MinutiaeCounter().getMinutiaeCounter(template, templateType, minutiaeCounterValue);
        // Index 0 holds the return code, index 1 the count written into the output array.
        return new int[] {error, minutiaeCounterValue[0]};
    }

    @Test
    public void countsIsoMinutiae() {
        int[] result = count(template(ISO_HEADER_LENGTH, 200), MinutiaeCounter.TemplateType.ISO_19794);
        assertEquals(MinutiaeCounterError.NO_ERROR, result[0]);
        assertEquals(200, result[1]);
    }

    @Test
    public void countsAnsiMinutiae() {
        int[] result = count(template(ANSI_HEADER_LENGTH, 200), MinutiaeCounter.TemplateType.ANSI_INCITS_378);
        assertEquals(MinutiaeCounterError.NO_ERROR, result[0]);
        assertEquals(200, result[1]);
    }

    @Test
    public void answersBadCallsWithErrorCodes() {
        MinutiaeCounter counter = new MinutiaeCounter();
        MinutiaeCounter.TemplateType iso = MinutiaeCounter.TemplateType.ISO_19794;
        byte[] template = template(ISO_HEADER_LENGTH, 5);

        assertEquals(MinutiaeCounterError.ERROR_INVALID_OUTPUT_ARRAY_LENGTH,
                counter.getMinutiaeCounter(template, iso, new int[0]));
        assertEquals(MinutiaeCounterError.ERROR_INVALID_TEMPLATE, count(null, iso)[0]);
        // Cutting the template at the minutiae count offset drops the count byte, which must give
        // an invalid-template error.
        assertEquals(MinutiaeCounterError.ERROR_INVALID_TEMPLATE,
                count(Arrays.copyOf(template, MinutiaeCounter.ISO_MINUTIAE_COUNT_OFFSET), iso)[0]);
        assertEquals(MinutiaeCounterError.ERROR_UNKNOWN, counter.getMinutiaeCounter(template, iso, null));

        // Replacing the zero after 'FMR' breaks the format identifier.
        template[3] = 'X';
        assertEquals(MinutiaeCounterError.ERROR_UNSUPPORTED_TEMPLATE_FORMAT, count(template, iso)[0]);
    }

}
