package com.cyvenex.ces.scheme.response.data;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import org.junit.Test;

/** A class invitation as the CES client reads it: Gson makes it without running its constructor. */
public class InvitationTest {
  private static Invitation read(String expiryDate) {
    return new Gson().fromJson("{\"dismissed\":false,\"expired\":false,\"roleName\":\"LEARNER\","
        + "\"date\":\"2024-01-01 10:00:00.000\",\"expiryDate\":\"" + expiryDate + "\"}", Invitation.class);
  }

  @Test
  public void aReadInvitationIsDatedByTodayNotByTheStartOfTime() {
    // Expired years ago, beyond the time it is kept: hidden.
    assertEquals(4, read("2020-01-01 10:00:00.000").getStatus());
    // Expiring in a few days: reported as expiring, with the days left.
    SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    utc.setTimeZone(TimeZone.getTimeZone("UTC"));
    Invitation expiring = read(utc.format(new Date(System.currentTimeMillis() + 3L * 24 * 60 * 60 * 1000 + 60_000)));
    assertEquals(2, expiring.getStatus());
    assertEquals(4, expiring.getRemainingDays());
  }
}
