package com.quavonex.facescollection.library.model2;

/**
 * The data the face shows, which has the following:
 *
 *  It has a city name: HasCityName
 *  It has a current temperature: HasCurrentTemperature
 *  It has today's condition: HasTodayCondition
 *  It has a date: Dated
 *  It has the day after tomorrow's condition: HasDayAfterTomorrowCondition
 *  It has a humidity: HasHumidity
 *  It has a location: Located
 *  It has a highest temperature: HasMaxTemperature
 *  It has a moon phase: HasMoonPhase
 *  It has a lowest temperature: HasMinTemperature
 *  It has the phone's battery level: HasPhoneBattery
 *  It has an air pressure: HasPressure
 *  It has the third day's condition: HasThirdDayCondition
 *  It has tomorrow's condition: HasTomorrowCondition
 *  It has the watch's battery level: HasWearBattery
 *  It has a sunrise: HasSunrise
 *  It has a sunset: HasSunset
 *
 */
public interface Full extends HasCityName, HasCurrentTemperature, HasTodayCondition, Composite, Dated, HasDayAfterTomorrowCondition, HasHumidity, Located, HasMaxTemperature, HasMinTemperature, HasMoonPhase, HasPhoneBattery, HasPressure, HasThirdDayCondition, HasTomorrowCondition, HasWearBattery, HasSunTimes {

}
