/*
 * Computes sunrise and sunset in epoch milliseconds for a date and location with an approximate
 * solar model, and sets state according to whether the given moment falls between them. compute
 * overwrites the three mutable fields in place, so an instance holds only the latest result. UNSET
 * is a fixed placeholder instance, and cachedInstance is a shared static slot.
 */
package unnamed;

public final class SolarTimes
{
  public static final SolarTimes UNSET;
  public static SolarTimes cachedInstance;

  public int state;
  public long sunriseMillis;
  public long sunsetMillis;

  static
  {
    UNSET = new SolarTimes(-3, -9223372036854775807L, -1L);
  }

  public SolarTimes(int state, long sunriseMillis, long sunsetMillis)
  {
    this.state = state;
    this.sunriseMillis = sunriseMillis;
    this.sunsetMillis = sunsetMillis;
  }

  public SolarTimes()
  {
  }

  public void compute(double latitude, double longitude, long dateMillis)
  {
    long startMills = 946728000000L;
    // Elapsed time is converted to days with float division; for example, 43200000 ms after
    // startMills gives 0.5.
    float daysSinceStart = ((float) (dateMillis - startMills)) / 86400000.0f;
    float jday = daysSinceStart - 0.0009f;

    float meanAnomalyApprox = 6.240060f + 0.01720197f * daysSinceStart;

    double eclipticLongitude = meanAnomalyApprox
            + 0.03341960161924362 * Math.sin((double) meanAnomalyApprox)
            + 0.00034906598739326 * Math.sin((double) (2.f * meanAnomalyApprox))
            + 5.236000106378924e-06 * Math.sin((double) (3.f * meanAnomalyApprox));
    eclipticLongitude = eclipticLongitude + 1.796593063 + 3.141592653589793;

    double arcLongitude = -longitude / 360.0;
    // Rounds to the nearest whole day and then adds the longitude offset back. For example,
    // longitude 90 gives arcLongitude -0.25, which shifts transit a quarter day earlier.
    double solarTransit = Math.round(jday - arcLongitude) + 0.0009f + arcLongitude;

    solarTransit = solarTransit + 0.0053 * Math.sin((double) meanAnomalyApprox)
            + -0.0069 * Math.sin(2.0 * eclipticLongitude);

    // Sine of the declination is the sine of the ecliptic longitude scaled by the sine of the
    // fixed tilt constant.
    double sinDeclination = Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331);
    double declination = Math.asin(sinDeclination);

    double latRadians = 0.01745329238474369 * latitude;
    // A result outside the range -1 to 1 means there is no crossing of the target altitude, and
    // the two branches below handle it before acos is reached.
    double cosHourAngle = (Math.sin(-0.10471975803375244) - Math.sin(latRadians) * Math.sin(declination))
            / (Math.cos(latRadians) * Math.cos(declination));

    if (cosHourAngle >= 1.0d) {
      // the sun stays below the twilight altitude all day
      state = 1;
      sunriseMillis = -1L;
      sunsetMillis = -1L;
      return;
    } else if (cosHourAngle <= -1.0d) {
      // the sun stays above the twilight altitude all day
      state = 0;
      sunriseMillis = -1L;
      sunsetMillis = -1L;
      return;
    }

    // acos gives the half-arc in radians, and dividing by 2π turns it into a fraction of a day.
    // For example, acos(0) = π/2 gives 0.25, so rise and set fall six hours either side of
    // transit.
    float hourAngle = (float) (Math.acos(cosHourAngle) / (2.d * Math.PI));

    // Day fractions are converted to milliseconds and shifted by startMills to absolute epoch
    // time, rounded to whole milliseconds.
    sunriseMillis = Math.round((solarTransit - hourAngle) * 86400000.d) + startMills;
    sunsetMillis = Math.round((solarTransit + hourAngle) * 86400000.d) + startMills;

    // State is 0 only when dateMillis lies strictly after sunriseMillis and before sunsetMillis;
    // otherwise it is 1.
    if (sunriseMillis < dateMillis && sunsetMillis > dateMillis) {
      state = 0;
    } else {
      state = 1;
    }
  }

}
