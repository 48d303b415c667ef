/*
 * Holds shared constant values such as URLs, labels, keys and sizes, plus factory methods that
 * build a new SimpleDateFormat on every call. Locale-sensitive display formats take their locale
 * from LocationManager. Machine-readable formats are fixed to Locale.US. Several factories choose
 * a pattern from the country or language-country code that LocationManager reports, with CA and
 * fr_CA as the only special cases in these branches. Because every call builds a fresh formatter,
 * a caller can change its time zone, as getUtcDateFormat does, without affecting anyone else.
 */
package com.sydenex.android.cep.base.infrastructure.common;

import android.icu.text.DateFormatSymbols;

import androidx.annotation.Nullable;

import com.sydenex.android.cep.BuildConfig;

import com.sydenex.android.cep.myCoke.provider.localization.LocationManager;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Constants {
    public static String defaultUuid = "bbbbbbbb-bbbb-bbbb-bbbb-bbbbbbbbbbbb";
    public static String placeholder = "";
    public static String apiBaseUrl = "https://mock-api.example/";
    /**
     * Base of the login call outside mock mode (LoginOperation); apiBaseUrl serves the mock.
     */
    public static String realApiBaseUrl = BuildConfig.CEP_V1_BASE_URL;
    /**
     * Takes two values joined by a hyphen, so String.format(imageFileFormat, "a", "b") gives
     * "a-b.png".
     */
    public static String imageFileFormat = "%s-%s.png";
    public static int primarySize = 115;
    public static int secondarySize = 100;
    /**
     * Separates month and year with a space, unlike the hyphen in getMonthYearFormat.
     */
    public static String monthYearPattern = "MM yyyy";
    public static String thirstyKey = "thirsty";
    public static String myCokeKey = "myCoke";
    public static String thirstyName = "Thirsty";
    public static String shortcutOpenCart = "shortcutId_open_cart";
    public static String shortcutBarcodeScan = "shortcutId_barcode_scan";
    public static String serviceLabel = "Service";
    public static String myCokeVersion = "MyCoke2.0";
    public static String cacheControlNoStore = "no-store";
    public static String cacheControlPublic = "public";

    public static String ddcoLabel = "FS DDCO";
    public static String equipmentServiceLabel = "Equipment Service";
    public static String fsOrderingLabel = "FS Ordering";
    public static String notApplicable = "N/A";
    public static String fgCreditsLabel = "FG Credits";
    public static String partsOrderingLabel = "Parts Ordering";
    public static String newUserLabel = "New User";

    public interface FONT {
    }

    public interface REQUEST_CODE {
        Integer requestCodePrimary = 1;
        Integer requestCodeSecondary = 2;
        // Camera permission request of the barcode scanner (BarcodeScanPermission, CatalogActivity).
        Integer CAMERA = 3;
    }

    public interface PROGRESS_GAUGE {

    }

    public interface TIME_PROGRESS_GAUGE {

    }

    public interface NOTIFICATION_DISABLED_PERIOD {

    }

    public interface INTENT_EXTRA {

    }

    public interface UPGRADE_TYPES {

    }

    public interface FIREBASE {

    }

    public interface NETWORK_SDK_CONNECTION_SETTINGS {

    }

    public interface SORT_OPTIONS_TYPE {

    }

    public interface CART_SORT_TYPE {

    }

    public interface CART_SORT_OPTIONS_TYPE {

    }

    public interface SORT_CONTEXT {

    }

    public interface PAYMENT_METHOD {

    }

    public interface APPLICATION_FLOW_CONSTANTS {

    }

    public interface RANDOM_API_TIMER_AWAIT {

    }

    public interface NOTIFICATION_EXTRA_PROPERTIES {

    }

    public interface NOTIFICATION_EXTRA_VALUES {

    }

    public interface NOTIFICATION_OPT_IN {

    }

    public interface FILTER_CONSTANTS {
        Integer shortPeriodMonths = 6;
        Integer longPeriodMonths = 12;
    }

    public interface ORDER_HISTORY {
        Integer itemsPerPage = 4;
        // Years of whole-year ranges the order history date filter offers before the current year.
        Integer ORDERS_FIRST_YEAR_HISTORY = 3;
    }

    /**
     * The language and country codes are joined with an underscore and compared ignoring case, so
     * "fr" and "CA" give fr_CA and the pattern "EEEE, dd MMMM yyyy". Every other combination gets
     * "EEEE, MMMM dd, yyyy".
     */
    public static SimpleDateFormat getFullDateFormat() {
        String localeIdentifier = LocationManager.getLanguageCode().concat("_").concat(LocationManager.getCountryCode());
        if (localeIdentifier.equalsIgnoreCase("fr_CA")) {
            return Constants.getLongDayDateFormat();
        } else {
            return Constants.getFullDayDateFormat();
        }
    }

    public static SimpleDateFormat getLongDateFormat() {
        return new SimpleDateFormat("MMMM dd, yyyy", LocationManager.INSTANCE.getLocale());
    }

    public static SimpleDateFormat getMediumDateFormat() {
        return new SimpleDateFormat("MMM dd, yyyy", LocationManager.INSTANCE.getLocale());
    }

    public static SimpleDateFormat getFullDayDateFormat() {
        return new SimpleDateFormat("EEEE, MMMM dd, yyyy", LocationManager.INSTANCE.getLocale());
    }

    public static SimpleDateFormat getLongDayDateFormat() {
        return new SimpleDateFormat("EEEE, dd MMMM yyyy", LocationManager.INSTANCE.getLocale());
    }

    public static SimpleDateFormat getShortDayDateFormat() {
        return new SimpleDateFormat("E, MMM dd", LocationManager.INSTANCE.getLocale());
    }

    /**
     * Fixed to Locale.US so stored text stays the same on every device; AppPreferences writes and
     * parses saved dates with this pattern, so changing it would stop existing stored values from
     * parsing.
     */
    public static SimpleDateFormat getIsoDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    }

    /**
     * CA gives yyyy-MM-dd and every other country gives MM/dd/yyyy; this is not the same as
     * getDateFormatForCountry, which gives dd/MM/yyyy for CA.
     */
    public static SimpleDateFormat getLocaleDateFormat() {
        String countryCode = LocationManager.getCountryCode();

        if (countryCode.equalsIgnoreCase("CA")) {
            return getIsoDateFormat();
        } else {
            return getUsDateFormat();
        }
    }

    /**
     * The Z field formats the zone as a numeric offset such as -0500, and the app locale from
     * LocationManager is applied.
     */
    public static SimpleDateFormat getIsoDateTimeFormat() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", LocationManager.INSTANCE.getLocale());
    }

    public static SimpleDateFormat getTimeOnlyFormat() {
        String localeIdentifier = LocationManager.getLanguageCode().concat("_").concat(LocationManager.getCountryCode());
        if (localeIdentifier.equalsIgnoreCase("fr_CA")) {
            return getTime24hFormat();
        } else {
            return get12HourTimeFormat();
        }
    }

    /**
     * The pattern k counts hours from 1 to 24, so midnight formats as "24" rather than "0".
     */
    public static SimpleDateFormat getHourFormat() {
        return new SimpleDateFormat("k", Locale.US);
    }

    public static SimpleDateFormat getTime24hFormat() {
        return new SimpleDateFormat("HH:mm", Locale.US);
    }

    /**
     * Twelve-hour clock with an AM/PM marker in US form, for example "03:05 PM".
     */
    public static SimpleDateFormat get12HourTimeFormat() {
        return new SimpleDateFormat("hh:mm aa", Locale.US);
    }

    public static SimpleDateFormat getWeekdayNameFormat() {
        return new SimpleDateFormat("EEEE", Locale.US);
    }

    /**
     * getWeekdays returns an array whose index 0 is empty, so subList(1, 8) keeps the seven names
     * in calendar order starting with Sunday. It uses the device default locale, not the one from
     * LocationManager.
     */
    public static List<String> getWeekdayNames() {
        return Arrays.asList(new DateFormatSymbols(Locale.getDefault()).getWeekdays()).subList(1, 8);
    }

    public static SimpleDateFormat getMonthYearFormat() {
        return new SimpleDateFormat("MM-yyyy", LocationManager.INSTANCE.getLocale());
    }

    /**
     * Unlike getWeekdayNames, no sub-range is taken, and the device default locale is used here as
     * well.
     */
    public static List<String> getMonthNames() {
        return Arrays.asList(new DateFormatSymbols(Locale.getDefault()).getMonths());
    }

    public static SimpleDateFormat getUsDateFormat() {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US);
    }

    public static SimpleDateFormat getDashedUsDateFormat() {
        return new SimpleDateFormat("MM-dd-yyyy", Locale.US);
    }

    public static SimpleDateFormat getDateFormatForCountry(@Nullable String countryCode) {
        if (countryCode != null) {
            // Upper-cased with Locale.US, so "ca" also matches CA and device-locale case rules
            // cannot change the result; US and any other code fall through to MM/dd/yyyy.
            switch (countryCode.toUpperCase(Locale.US)) {
                case "CA":
                    return getCanadaDateFormat();
                case "US":
                default:
                    return getUsDateFormat();
            }
        }

        // A null country code also gets the US format.
        return getUsDateFormat();
    }

    public static SimpleDateFormat getCanadaDateFormat() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.CANADA);
    }

    public static SimpleDateFormat getDayMonthYearFormat() {
        return new SimpleDateFormat("dd MMM yyyy", LocationManager.INSTANCE.getLocale());
    }

    /**
     * Chooses the pattern the same way as getLocaleDateFormat but formats in UTC, so the day comes
     * from UTC: 23:30 on a given day at UTC-5 formats as the following day.
     */
    public static SimpleDateFormat getUtcDateFormat() {
        String countryCode = LocationManager.getCountryCode();

        if (countryCode.equalsIgnoreCase("CA")) {
            SimpleDateFormat format = getIsoDateFormat();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        } else {
            SimpleDateFormat format = getUsDateFormat();
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }
    }

    public static SimpleDateFormat getLongDayMonthYearFormat() {
        return new SimpleDateFormat("dd MMMM yyyy", LocationManager.INSTANCE.getLocale());
    }

    public static SimpleDateFormat getDateTimeShortFormat() {
        // Two-digit year with a 12-hour time, for example "03/07/24 09:15 PM".
        return new SimpleDateFormat("MM/dd/yy hh:mm a", Locale.US);
    }

    public static SimpleDateFormat getMillisTimeFormat() {
        return new SimpleDateFormat("HH:mm:ss.SSS", Locale.ENGLISH);
    }
}
