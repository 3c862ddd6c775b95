package settings;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.prilania.android.util.android.AppContextHolder;

import java.util.Locale;

/**
 * Utility class for handling locale operations.
 */
public class LocaleUtils {

    public static final String SAVE_LANGUAGE_KEY = "save_language";

    private LocaleUtils() {
    }

    /**
     * Wraps the given context with the user's selected locale.
     *
     * @param context the original context
     * @return a wrapped context with the selected locale
     */
    public static Context wrapContext(Context context) {
        Locale locale = resolveLocale(context);
        return createLocaleContext(context, locale);
    }

    /**
     * Only ever returns "zh" or "en". A system language other than English, a saved 2 or 3, or any
     * unknown saved value all give "zh".
     */
    public static String getLanguageCode(Context context) {
        // 0：system，1：English，2：简体中文，3：繁體中文
        int saveLanguage = getSavedLanguage(context);
        if (saveLanguage == 0) {
            String language = getSystemLocale().getLanguage();
            if (language.endsWith("zh")) {
                return "zh";
            } else if (language.endsWith("en")) {
                return "en";
            } else {
                return "zh";
            }
        } else if (saveLanguage == 1) {
            return "en";
        } else {
            return "zh";
        }
    }

    /**
     * Maps the saved index to a locale. Any index outside 0..3 falls back to simplified Chinese.
     */
    private static Locale resolveLocale(Context context) {
        int savedLanguage = getSavedLanguage(context);
        if (savedLanguage == 0) {
            return getSystemLocale();
        } else if (savedLanguage == 1) {
            return Locale.ENGLISH;
        } else if (savedLanguage == 2) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (savedLanguage == 3) {
            return Locale.TRADITIONAL_CHINESE;
        }
        return Locale.SIMPLIFIED_CHINESE;
    }

    private static int getSavedLanguage(Context context) {
        // Defaults to 0, so the app follows the system language until saveLanguage is called.
        return AppInfoPrefs.getInt2(context, SAVE_LANGUAGE_KEY, 0);
    }

    private static Locale getSystemLocale() {
        // Takes the user's first preferred system locale. LocaleList needs API 24.
        return LocaleList.getDefault().get(0);
    }


    public static boolean isEnglish() {
        // Reads through the application-wide context, so no caller context is needed.
        String currentLection = getLanguageCode(AppContextHolder.getContext());
        if (currentLection.equals("en")) {
            return true;
        }

        return false;
    }

    /**
     * Changes the locale of this context's existing Resources in place, unlike wrapContext, which
     * builds a new context.
     */
    public static void applySavedLocale(Context context) {
        Locale locale = resolveLocale(context);
        updateResourcesLocale(context, locale);
    }

    public static void updateResourcesLocale(Context context, Locale locale) {
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, dm);
    }

    /**
     * Creates a new context with the specified locale.
     *
     * @param context the original context
     * @param locale  the target locale
     * @return a new context with the specified locale
     */
    @TargetApi(24)
    private static Context createLocaleContext(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);

        // setLocales replaces the whole list, so the chosen locale is the only one left for
        // resource lookup.
        LocaleList localList = new LocaleList(locale);
        configuration.setLocales(localList);

        context = context.createConfigurationContext(configuration);

        return context;
    }

    /**
     * Writes the saved locale into the caller's Configuration object itself, then builds the new
     * context from it.
     */
    public static Context wrapConfiguration(Context context, Configuration config) {
        Locale targetLocale = resolveLocale(context);

        // Apply the saved app locale to the given configuration
        config.setLocale(targetLocale);
        config.setLocales(new LocaleList(targetLocale));

        return context.createConfigurationContext(config);
    }
    /**
     * Saves the language index to shared preferences.
     *
     * @param context  the application context
     * @param language the language index to save
     */
    public static void saveLanguage(Context context, int language) {
        AppInfoPrefs.putInt(context, SAVE_LANGUAGE_KEY, language);
    }
}
