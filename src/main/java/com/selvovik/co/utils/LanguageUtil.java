package com.selvovik.co.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;

import java.util.Locale;

/**
 * The app's language: one of Constants.LANGUAGE_* (English when none was chosen), kept in
 * PreferenceUtil's language model and applied to the app's Locale and to GlobalModel.LANGMODEL,
 * the code sent with requests ("en", "kh", "zh_cn").
 */
public class LanguageUtil {

    private LanguageUtil() {
    }

    /**
     * The chosen language model, English when none was chosen.
     */
    public static int current() {
        int model = PreferenceUtil.getInstance().getCurLanguageModel();
        return model == Constants.LANGUAGE_KHMER || model == Constants.LANGUAGE_SIMPLE_CHINESE
                ? model : Constants.LANGUAGE_ENGLISH;
    }

    /**
     * Keeps the language and applies it.
     */
    public static void change(Context context, int model) {
        PreferenceUtil.getInstance().saveCurLanguageModel(model);
        apply(context);
    }

    /**
     * Applies the kept language to the app's resources, the default Locale and the request code.
     */
    public static void apply(Context context) {
        int model = current();
        Locale locale;
        if (model == Constants.LANGUAGE_KHMER) {
            locale = new Locale("km", "KH");
            GlobalModel.LANGMODEL = "kh";
        } else if (model == Constants.LANGUAGE_SIMPLE_CHINESE) {
            locale = Locale.SIMPLIFIED_CHINESE;
            GlobalModel.LANGMODEL = "zh_cn";
        } else {
            locale = Locale.ENGLISH;
            GlobalModel.LANGMODEL = "en";
        }
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        if (context.getApplicationContext() != null && context.getApplicationContext() != context) {
            update(context.getApplicationContext().getResources(), locale);
        }
    }

    @SuppressWarnings("deprecation")
    private static void update(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
