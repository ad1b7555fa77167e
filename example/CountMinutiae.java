/*
 * Reads a template file named by the first argument and parses the second as a template type. It
 * prints the counter's negative error code, or else the minutiae count.
 */
import com.dramevik.utility.MinutiaeCounter;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Prints the minutiae count of a template file: CountMinutiae FILE ISO_19794|ANSI_INCITS_378
 */
public class CountMinutiae {

    public static void main(String[] args) throws Exception {
        byte[] template = Files.readAllBytes(Paths.get(args[0]));
        MinutiaeCounter.TemplateType templateType = MinutiaeCounter.TemplateType.valueOf(args[1]);

        // A one-element array receives the count, because the method's return value carries only
        // the error code.
        int[] minutiaeCounterValue = new int[1];
        int error = new MinutiaeCounter().getMinutiaeCounter(template, templateType, minutiaeCounterValue);
        System.out.println(error < 0 ? error : minutiaeCounterValue[0]);
    }

}
