/*
 * Holds one weather snapshot: sun times, temperatures, pressure, humidity, four daily conditions
 * and a moon phase. fromDataMap reads each value by key from a DataMap and feeds it through
 * WeatherBuilder. The builder's build copies the filled template into a new Weather. equals and
 * hashCode both cover every field.
 */
package com.quavonex.facescollection.library.model;

import com.google.android.gms.wearable.DataMap;

import java.util.Date;

public class Weather {

    Date sunrise;
    Date sunset;
    float minTemp;
    float currentTemp;
    float maxTemp;

    float pressure;
    float humidity;

    /**
     * These four are set from the TODAYWEATHER, TOMORROWWEATHER, DAYAFTERTOMORROWWEATHER and
     * THIRDDAYWEATHER keys in that order.
     */
    Condition today;
    Condition tomorrow;
    Condition dayAfterTomorrow;
    Condition thirdDay;

    MoonPhase moonPhase;

    /**
     * The package-private no-argument constructor leaves every field at its default, null or 0,
     * and serves as the builder's template.
     */
    Weather() {
    }

    /**
     * Copies each field's value, so later setter calls on the same builder leave this copy alone;
     * the two Date objects, however, are shared with the template rather than duplicated.
     */
    private Weather(Weather source) {
        this.sunrise = source.sunrise;
        this.sunset = source.sunset;
        this.minTemp = source.minTemp;
        this.currentTemp = source.currentTemp;
        this.maxTemp = source.maxTemp;
        this.today = source.today;
        this.tomorrow = source.tomorrow;
        this.dayAfterTomorrow = source.dayAfterTomorrow;
        this.thirdDay = source.thirdDay;
        this.moonPhase = source.moonPhase;
        this.pressure = source.pressure;
        this.humidity = source.humidity;
    }

    public static Weather fromDataMap(DataMap dataMap) {
        // Each condition and the moon phase are stored as indexes into values(), e.g. TODAYWEATHER
        // 10 gives RAIN_DAY; an index outside the enum throws ArrayIndexOutOfBoundsException.
        final Condition[] conditions = Condition.values();

        // SUNRISE and SUNSET are longs passed to new Date, which reads them as milliseconds since
        // the epoch.
        return new WeatherBuilder()
                .setSunrise(new Date(dataMap.getLong("SUNRISE")))
                .setSunset(new Date(dataMap.getLong("SUNSET")))
                .setMinTemp(dataMap.getFloat("MINTEMPC"))
                .setCurrentTemp(dataMap.getFloat("CURTEMPC"))
                .setMaxTemp(dataMap.getFloat("MAXTEMPC"))
                .setPressure(dataMap.getFloat("PRESSURE"))
                .setHumidity(dataMap.getFloat("HUMIDITY"))
                .setToday(conditions[dataMap.getInt("TODAYWEATHER")])
                .setTomorrow(conditions[dataMap.getInt("TOMORROWWEATHER")])
                .setDayAfterTomorrow(conditions[dataMap.getInt("DAYAFTERTOMORROWWEATHER")])
                .setThirdDay(conditions[dataMap.getInt("THIRDDAYWEATHER")])
                .setMoonPhase(MoonPhase.values()[dataMap.getInt("MOONPHASE")])
                .build();
    }

    public Condition getThirdDay() {
        return thirdDay;
    }

    public Date getSunrise() {
        return sunrise;
    }

    public Date getSunset() {
        return sunset;
    }

    public float getMinTemp() {
        return minTemp;
    }

    public float getCurrentTemp() {
        return currentTemp;
    }

    public float getMaxTemp() {
        return maxTemp;
    }

    public float getPressure() {
        return pressure;
    }

    public float getHumidity() {
        return humidity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Weather weather = (Weather) o;

        // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from -0.0f.
        if (Float.compare(weather.currentTemp, currentTemp) != 0) {
            return false;
        }
        if (Float.compare(weather.humidity, humidity) != 0) {
            return false;
        }
        if (Float.compare(weather.maxTemp, maxTemp) != 0) {
            return false;
        }
        if (Float.compare(weather.minTemp, minTemp) != 0) {
            return false;
        }
        if (Float.compare(weather.pressure, pressure) != 0) {
            return false;
        }
        // Conditions and the moon phase are enum constants, so an identity comparison is enough
        // and also handles null.
        if (dayAfterTomorrow != weather.dayAfterTomorrow) {
            return false;
        }
        if (moonPhase != weather.moonPhase) {
            return false;
        }
        // The Date fields are compared with a null-aware equals, which matches on the time value.
        if (sunrise != null ? !sunrise.equals(weather.sunrise) : weather.sunrise != null) {
            return false;
        }
        if (sunset != null ? !sunset.equals(weather.sunset) : weather.sunset != null) {
            return false;
        }
        if (thirdDay != weather.thirdDay) {
            return false;
        }
        if (today != weather.today) {
            return false;
        }
        if (tomorrow != weather.tomorrow) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes every field that equals checks, combining them with the usual multiply-by-31
        // chain.
        int result = sunrise != null ? sunrise.hashCode() : 0;
        result = 31 * result + (sunset != null ? sunset.hashCode() : 0);
        // The +0.0f test maps both zeros to 0, because -0.0f != +0.0f is false; e.g. minTemp -0.0f
        // adds 0, just as +0.0f does. equals still separates the two, which is allowed because
        // unequal objects may share a hash.
        result = 31 * result + (minTemp != +0.0f ? Float.floatToIntBits(minTemp) : 0);
        result = 31 * result + (currentTemp != +0.0f ? Float.floatToIntBits(currentTemp) : 0);
        result = 31 * result + (maxTemp != +0.0f ? Float.floatToIntBits(maxTemp) : 0);
        result = 31 * result + (pressure != +0.0f ? Float.floatToIntBits(pressure) : 0);
        result = 31 * result + (humidity != +0.0f ? Float.floatToIntBits(humidity) : 0);
        result = 31 * result + (today != null ? today.hashCode() : 0);
        result = 31 * result + (tomorrow != null ? tomorrow.hashCode() : 0);
        result = 31 * result + (dayAfterTomorrow != null ? dayAfterTomorrow.hashCode() : 0);
        result = 31 * result + (thirdDay != null ? thirdDay.hashCode() : 0);
        result = 31 * result + (moonPhase != null ? moonPhase.hashCode() : 0);
        return result;
    }

    public Condition getToday() {
        return today;
    }

    public Condition getTomorrow() {
        return tomorrow;
    }

    public Condition getDayAfterTomorrow() {
        return dayAfterTomorrow;
    }

    public MoonPhase getMoonPhase() {
        return moonPhase;
    }

    /**
     * Fills a template Weather and hands out copies of it.
     */
    static final class WeatherBuilder {
        /**
         * One template per builder; each build copies it, so a builder can be reused for several
         * Weather objects that differ in only a few fields.
         */
        private final Weather template = new Weather();

        WeatherBuilder setSunrise(Date sunrise) {
            template.sunrise = sunrise;
            return this;
        }

        WeatherBuilder setSunset(Date sunset) {
            template.sunset = sunset;
            return this;
        }

        WeatherBuilder setMinTemp(float minTemp) {
            template.minTemp = minTemp;
            return this;
        }

        WeatherBuilder setCurrentTemp(float currentTemp) {
            template.currentTemp = currentTemp;
            return this;
        }

        WeatherBuilder setMaxTemp(float maxTemp) {
            template.maxTemp = maxTemp;
            return this;
        }

        WeatherBuilder setPressure(float pressure) {
            template.pressure = pressure;
            return this;
        }

        WeatherBuilder setHumidity(float humidity) {
            template.humidity = humidity;
            return this;
        }

        WeatherBuilder setToday(Condition today) {
            template.today = today;
            return this;
        }

        WeatherBuilder setTomorrow(Condition tomorrow) {
            template.tomorrow = tomorrow;
            return this;
        }

        WeatherBuilder setDayAfterTomorrow(Condition dayAfterTomorrow) {
            template.dayAfterTomorrow = dayAfterTomorrow;
            return this;
        }

        WeatherBuilder setThirdDay(Condition thirdDay) {
            template.thirdDay = thirdDay;
            return this;
        }

        WeatherBuilder setMoonPhase(MoonPhase moonPhase) {
            template.moonPhase = moonPhase;
            return this;
        }

        /**
         * Returns a new object on each call, never the template itself.
         */
        Weather build() {
            return new Weather(template);
        }
    }
}
