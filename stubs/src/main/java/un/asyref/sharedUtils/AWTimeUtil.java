// Stand-in for the framework's server clock: this machine's.
package un.asyref.sharedUtils;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

public class AWTimeUtil {
  public static Date getServerTime() {
    return new Date();
  }

  /** The date at midnight, null for null. */
  public static Date getServerDate(Date date) {
    if (date == null) {
      return null;
    }
    ZoneId zone = ZoneId.systemDefault();
    return Date.from(LocalDate.ofInstant(date.toInstant(), zone).atStartOfDay(zone).toInstant());
  }
}
