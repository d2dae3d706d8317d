/*
 * Holds a report time, week, weather and weather code, all as Strings with a plain getter and
 * setter each.
 */
package app.rmap.com.property.mvp.model.bean;

public class WeatherBean {

    private String reporttime;
    private String week;
    private String weather;
    /**
     * The code is text, so any lookup keyed on it compares Strings exactly, case included.
     */
    private String weatherCode;

    public String getReporttime() {
        return reporttime;
    }

    public void setReporttime(String reporttime) {
        this.reporttime = reporttime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeatherCode() {
        return weatherCode;
    }

    public void setWeatherCode(String weatherCode) {
        this.weatherCode = weatherCode;
    }
}
