/*
 * Turns a stored time string into its age in whole days.
 */
package jaltetro.vikkynsnorth.noticias;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Whole days from a "yyyy-MM-dd HH:mm:ss" time, the pattern the ad callbacks write, to now. A
     * value in no such pattern, such as "", counts as 0 days.
     */
    public static long daysSince(String time) {
        try {
            // A new formatter per call, since SimpleDateFormat isn't thread-safe. It parses in the
            // default time zone.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            // toDays truncates: 47 hours 59 minutes gives 1, 48 hours gives 2, and a time less
            // than a day ahead gives 0.
            return TimeUnit.MILLISECONDS.toDays(new Date().getTime() - date.getTime());
        } catch (ParseException e) {
            return 0;
        }
    }
}
