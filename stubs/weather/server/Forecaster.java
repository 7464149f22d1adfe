// Stand-in for the weather API server that cannot be reached here: computes the answers from the
// request's latitude, longitude and units and from the current time. Nothing is canned.
package weather.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A plain weather model for one place at one moment.
 *
 * <p>Temperature: a yearly mean that falls with |latitude| (26 C at the equator, -18 C at
 * the poles), a season that grows with |latitude| and is opposite in the two hemispheres, a daily
 * cycle peaking at 15:00 solar time (solar time = UTC + longitude / 15 h), damped by cloud, and a
 * slow anomaly of up to +-4 C. Cloud, the anomaly and wind vary smoothly over time through
 * deterministic noise seeded by the place (0.1 degree grid), so a repeated request in the same
 * hour gets the same answer. Day or night comes from the sun's elevation; sunrise and sunset from
 * the solar declination of the date.
 *
 * <p>Clock times are given in the place's nominal zone, UTC + round(longitude / 15) hours.
 */
final class Forecaster {

    /** Hourly entries returned: two days from the current hour. */
    static final int HOURS = 48;
    /** Daily entries returned: today and the 14 days after it. */
    static final int DAYS = 15;

    /** The unit systems; {@link #parse} says which query values select which. */
    enum Units {
        IMPERIAL("F", "mph", "mi"),
        METRIC("C", "km/h", "km");

        final String temp;
        final String speed;
        final String distance;

        Units(String temp, String speed, String distance) {
            this.temp = temp;
            this.speed = speed;
            this.distance = distance;
        }

        /**
         * Absent selects IMPERIAL (the app's default). Case is ignored. Returns null for any other
         * value, which the server answers with 400.
         */
        static Units parse(String value) {
            if (value == null) {
                return IMPERIAL;
            }
            switch (value.trim().toLowerCase(Locale.ROOT)) {
                case "e": case "i": case "us": case "imperial": case "english": case "f":
                    return IMPERIAL;
                case "m": case "si": case "metric": case "c":
                    return METRIC;
                default:
                    return null;
            }
        }

        String temp(double celsius) {
            return whole(this == IMPERIAL ? celsius * 9 / 5 + 32 : celsius);
        }

        String speed(double kmh) {
            return whole(this == IMPERIAL ? kmh / 1.609344 : kmh);
        }

        String distance(double km) {
            return whole(this == IMPERIAL ? km / 1.609344 : km);
        }

        /** inHg with two decimals in either system: the answer names no pressure unit, and the app reads inches. */
        String pressure(double hpa) {
            return String.format(Locale.ROOT, "%.2f", hpa * 0.0295300);
        }
    }

    /** Condition names: label by day and by night, icon file name, and a code of this stand-in. */
    enum Sky {
        CLEAR("Sunny", "Clear", "clear", 1),
        PARTLY_CLOUDY("Partly Cloudy", "Partly Cloudy", "partly-cloudy", 2),
        MOSTLY_CLOUDY("Mostly Cloudy", "Mostly Cloudy", "mostly-cloudy", 3),
        CLOUDY("Cloudy", "Cloudy", "cloudy", 4),
        RAIN("Rain", "Rain", "rain", 5),
        SNOW("Snow", "Snow", "snow", 6),
        THUNDERSTORMS("Thunderstorms", "Thunderstorms", "thunderstorms", 7);

        final String dayLabel;
        final String nightLabel;
        final String iconName;
        final int code;

        Sky(String dayLabel, String nightLabel, String iconName, int code) {
            this.dayLabel = dayLabel;
            this.nightLabel = nightLabel;
            this.iconName = iconName;
            this.code = code;
        }

        static Sky of(double cloudPct, int pop, double tempC) {
            if (pop >= 60) {
                if (tempC <= 0) {
                    return SNOW;
                }
                return pop >= 80 && tempC >= 22 ? THUNDERSTORMS : RAIN;
            }
            if (cloudPct < 20) {
                return CLEAR;
            }
            if (cloudPct < 50) {
                return PARTLY_CLOUDY;
            }
            return cloudPct < 80 ? MOSTLY_CLOUDY : CLOUDY;
        }

        String label(boolean day) {
            return day ? dayLabel : nightLabel;
        }

        /** The day code, or the day code plus 10 at night. */
        String iconCode(boolean day) {
            return Integer.toString(day ? code : code + 10);
        }
    }

    /** The model's state at one instant, in metric units. */
    private static final class Sample {
        double tempC;
        double cloudPct;
        int pop;
        double humidityPct;
        double dewpC;
        double windKmh;
        double windDeg;
        double pressureHpa;
        double visibilityKm;
        boolean day;
    }

    private static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter WITH_OFFSET =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter WEEKDAY = DateTimeFormatter.ofPattern("EEEE", Locale.US);
    private static final String[] COMPASS = {
        "N", "NNE", "NE", "ENE", "E", "ESE", "SE", "SSE",
        "S", "SSW", "SW", "WSW", "W", "WNW", "NW", "NNW"
    };
    private static final double HORIZON = Math.toRadians(-0.833);

    private final double lat;
    private final double lon;
    private final Units units;
    private final Instant now;
    private final String iconBase;
    private final ZoneOffset offset;
    private final long seed;

    /**
     * @param iconBase the server's base URL; icons are named as {@code iconBase/icons/NAME.png}
     *     (the app uses only NAME, to pick a drawable)
     */
    Forecaster(double lat, double lon, Units units, Instant now, String iconBase) {
        this.lat = lat;
        this.lon = lon;
        this.units = units;
        this.now = now;
        this.iconBase = iconBase;
        this.offset = ZoneOffset.ofHours((int) Math.round(lon / 15.0));
        this.seed = Math.round(lat * 10) * 3_600_001L + Math.round(lon * 10);
    }

    /** One entry: the conditions at this moment. */
    List<Map<String, String>> current() {
        Sample s = sample(now);
        Sky sky = Sky.of(s.cloudPct, s.pop, s.tempC);
        Map<String, String> entry = new LinkedHashMap<>();
        // Ends with the place's offset ("+0200"): the saved-locations list reads the last five
        // characters as the zone.
        entry.put("time", now.truncatedTo(ChronoUnit.SECONDS).atOffset(offset).format(WITH_OFFSET));
        entry.put("cloud_cover", whole(s.cloudPct));
        entry.put("temp", units.temp(s.tempC));
        entry.put("apparent_temp", units.temp(apparent(s.tempC, s.humidityPct, s.windKmh)));
        entry.put("dewp", units.temp(s.dewpC));
        entry.put("dewp_units", units.temp);
        entry.put("wind_speed", units.speed(s.windKmh));
        entry.put("wind_speed_units", units.speed);
        entry.put("visibility", units.distance(s.visibilityKm));
        entry.put("visibility_units", units.distance);
        entry.put("temp_units", units.temp);
        entry.put("pressure", units.pressure(s.pressureHpa));
        entry.put("wind_dir_degrees", degrees(s.windDeg));
        entry.put("humidity", whole(s.humidityPct));
        entry.put("wx", sky.label(s.day));
        entry.put("icon", icon(sky));
        entry.put("icon_code", sky.iconCode(s.day));
        List<Map<String, String>> out = new ArrayList<>();
        out.add(entry);
        return out;
    }

    /** {@link #HOURS} entries, one an hour, starting at the current hour of the place. */
    List<Map<String, String>> hourly() {
        OffsetDateTime start = now.atOffset(offset).truncatedTo(ChronoUnit.HOURS);
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = 0; i < HOURS; i++) {
            OffsetDateTime t = start.plusHours(i);
            Sample s = sample(t.toInstant());
            Sky sky = Sky.of(s.cloudPct, s.pop, s.tempC);
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("day", t.format(WEEKDAY));
            // No offset: the app reads this in the device's zone.
            entry.put("datetime", t.format(LOCAL));
            entry.put("time", t.format(WITH_OFFSET));
            entry.put("day_night", s.day ? "Day" : "Night");
            entry.put("pop", Integer.toString(s.pop));
            entry.put("sky_cov_pct", whole(s.cloudPct));
            entry.put("wind_dir_degrees", degrees(s.windDeg));
            entry.put("wind_dir", compass(s.windDeg));
            entry.put("wx", sky.label(s.day));
            entry.put("wind_speed", units.speed(s.windKmh));
            entry.put("wind_speed_units", units.speed);
            entry.put("temp", units.temp(s.tempC));
            entry.put("temp_units", units.temp);
            entry.put("dewp", units.temp(s.dewpC));
            entry.put("dewp_units", units.temp);
            entry.put("icon", icon(sky));
            entry.put("icon_code", sky.iconCode(s.day));
            out.add(entry);
        }
        return out;
    }

    /** {@link #DAYS} entries, one a day, starting with today at the place. */
    List<Map<String, String>> daily() {
        LocalDate today = now.atOffset(offset).toLocalDate();
        List<Map<String, String>> out = new ArrayList<>();
        for (int d = 0; d < DAYS; d++) {
            LocalDate date = today.plusDays(d);
            double high = -1e9;
            double low = 1e9;
            double cloudSum = 0;
            double windSum = 0;
            double tempSum = 0;
            int pop = 0;
            for (int h = 0; h < 24; h++) {
                Sample s = sample(date.atTime(h, 0).atOffset(offset).toInstant());
                high = Math.max(high, s.tempC);
                low = Math.min(low, s.tempC);
                cloudSum += s.cloudPct;
                windSum += s.windKmh;
                tempSum += s.tempC;
                pop = Math.max(pop, s.pop);
            }
            Sample noon = sample(date.atTime(12, 0).atOffset(offset).toInstant());
            Sky sky = Sky.of(cloudSum / 24, pop, tempSum / 24);
            String windDir = compass(noon.windDeg);
            String wind = units.speed(windSum / 24);
            String[] sun = sunriseSunset(date);
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("text_description", sky.dayLabel);
            entry.put("sky_cov_pct", whole(cloudSum / 24));
            entry.put("pop", Integer.toString(pop));
            entry.put("high", units.temp(high));
            entry.put("date", date.format(DATE));
            entry.put("day", date.format(WEEKDAY));
            entry.put("sunrise", sun[0]);
            entry.put("wx", sky.dayLabel);
            entry.put("wind_speed", wind);
            entry.put("wind_dir", windDir);
            entry.put("wind_speed_units", units.speed);
            entry.put("temp_units", units.temp);
            entry.put("sunset", sun[1]);
            entry.put("low", units.temp(low));
            entry.put("icon", icon(sky));
            entry.put("icon_code", sky.iconCode(true));
            entry.put("narrative", String.format(Locale.ROOT,
                    "%s. High %s%s, low %s%s. Winds %s at %s %s. Chance of precipitation %d%%.",
                    sky.dayLabel, units.temp(high), units.temp, units.temp(low), units.temp,
                    windDir, wind, units.speed, pop));
            out.add(entry);
        }
        return out;
    }

    private Sample sample(Instant t) {
        Sample s = new Sample();
        double poleFraction = Math.abs(lat) / 90.0;
        double phi = Math.toRadians(lat);
        int doy = t.atOffset(ZoneOffset.UTC).getDayOfYear();
        double solarHour = solarHour(t);

        s.cloudPct = 100 * noise(1, t);
        double mean = 26 - 44 * Math.pow(poleFraction, 1.5);
        double season = 14 * poleFraction * Math.cos(2 * Math.PI * (doy - 196) / 365.25) * (lat < 0 ? -1 : 1);
        double cycle = Math.cos(2 * Math.PI * (solarHour - 15) / 24);
        double diurnal = (6 - 4 * s.cloudPct / 100) * cycle;
        double anomaly = 8 * (noise(2, t) - 0.5);
        s.tempC = mean + season + diurnal + anomaly;

        s.pop = (int) clamp(Math.round((s.cloudPct - 55) * 2.2 / 10) * 10, 0, 100);
        s.humidityPct = clamp(45 + 0.5 * s.cloudPct - 12 * cycle, 5, 100);
        s.dewpC = dewPoint(s.tempC, s.humidityPct);
        double s2 = Math.sin(2 * phi);
        s.windKmh = 6 + 14 * s2 * s2 + 16 * noise(3, t);
        s.windDeg = mod(prevailingWind() + 120 * (noise(4, t) - 0.5), 360);
        s.pressureHpa = 1028 - 0.3 * s.cloudPct;
        s.visibilityKm = 16 * (1 - 0.8 * s.pop / 100.0);

        double decl = declination(doy);
        double sinEl = Math.sin(phi) * Math.sin(decl)
                + Math.cos(phi) * Math.cos(decl) * Math.cos(Math.toRadians(15 * (solarHour - 12)));
        s.day = sinEl > Math.sin(HORIZON);
        return s;
    }

    /** Hours of local solar time at t: UTC time of day plus longitude / 15. */
    private double solarHour(Instant t) {
        double utcHours = Math.floorMod(t.getEpochSecond(), 86_400L) / 3600.0;
        return mod(utcHours + lon / 15.0, 24);
    }

    private static double declination(int doy) {
        return Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
    }

    /**
     * "HH:mm" in the place's zone. Under midnight sun: "00:00" and "23:59"; in polar night both
     * are solar noon, so the app can always parse them.
     */
    private String[] sunriseSunset(LocalDate date) {
        double phi = Math.toRadians(lat);
        double decl = declination(date.getDayOfYear());
        double denominator = Math.cos(phi) * Math.cos(decl);
        double numerator = Math.sin(HORIZON) - Math.sin(phi) * Math.sin(decl);
        double cosH = Math.abs(denominator) < 1e-9 ? Math.signum(numerator) * 2 : numerator / denominator;
        double toClock = offset.getTotalSeconds() / 3600.0 - lon / 15.0;
        if (cosH <= -1) {
            return new String[] {"00:00", "23:59"};
        }
        if (cosH >= 1) {
            String noon = clock(12 + toClock);
            return new String[] {noon, noon};
        }
        double halfDay = Math.toDegrees(Math.acos(cosH)) / 15.0;
        return new String[] {clock(12 - halfDay + toClock), clock(12 + halfDay + toClock)};
    }

    /** Trade winds, westerlies and polar easterlies, as the direction the wind comes from. */
    private double prevailingWind() {
        double absLatitude = Math.abs(lat);
        boolean north = lat >= 0;
        if (absLatitude < 30) {
            return north ? 45 : 135;
        }
        if (absLatitude < 60) {
            return north ? 225 : 315;
        }
        return 90;
    }

    /** Wind chill below 10 C with some wind, heat index from 27 C, else the temperature itself. */
    private static double apparent(double tempC, double humidityPct, double windKmh) {
        if (tempC <= 10 && windKmh > 4.8) {
            double v = Math.pow(windKmh, 0.16);
            return 13.12 + 0.6215 * tempC - 11.37 * v + 0.3965 * tempC * v;
        }
        if (tempC >= 27) {
            double f = tempC * 9 / 5 + 32;
            double r = humidityPct;
            double hi = -42.379 + 2.04901523 * f + 10.14333127 * r - 0.22475541 * f * r
                    - 0.00683783 * f * f - 0.05481717 * r * r + 0.00122874 * f * f * r
                    + 0.00085282 * f * r * r - 0.00000199 * f * f * r * r;
            return Math.max(tempC, (hi - 32) * 5 / 9);
        }
        return tempC;
    }

    /** Magnus formula. */
    private static double dewPoint(double tempC, double humidityPct) {
        double g = Math.log(humidityPct / 100) + 17.625 * tempC / (243.04 + tempC);
        return 243.04 * g / (17.625 - g);
    }

    /** A value in [0, 1) that changes smoothly over 12-hour steps; fixed by place and channel. */
    private double noise(int channel, Instant t) {
        double pos = t.getEpochSecond() / 43_200.0;
        long k = (long) Math.floor(pos);
        double f = pos - k;
        double w = (1 - Math.cos(Math.PI * f)) / 2;
        return hash(channel, k) * (1 - w) + hash(channel, k + 1) * w;
    }

    private double hash(int channel, long k) {
        long z = seed * 0x9E3779B97F4A7C15L + channel * 0xBF58476D1CE4E5B9L + k * 0x94D049BB133111EBL;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        z = z ^ (z >>> 31);
        return (z >>> 11) * 0x1.0p-53;
    }

    private String icon(Sky sky) {
        return iconBase + "/icons/" + sky.iconName + ".png";
    }

    private static String compass(double degrees) {
        return COMPASS[(int) Math.round(mod(degrees, 360) / 22.5) % 16];
    }

    private static String clock(double hours) {
        long minutes = Math.floorMod(Math.round(hours * 60), 1440L);
        return String.format(Locale.ROOT, "%02d:%02d", minutes / 60, minutes % 60);
    }

    /** A whole number (Math.round never gives "-0"). */
    static String whole(double value) {
        return Long.toString(Math.round(value));
    }

    /** Whole degrees in 0..359. */
    private static String degrees(double value) {
        return Long.toString(Math.floorMod(Math.round(value), 360L));
    }

    private static double clamp(double v, double lo, double hi) {
        return Math.max(lo, Math.min(hi, v));
    }

    private static double mod(double v, double m) {
        double r = v % m;
        return r < 0 ? r + m : r;
    }
}
