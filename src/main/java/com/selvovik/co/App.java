package com.selvovik.co;

import android.app.Application;

import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.utils.LanguageUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.teldavo.oss.OSSConfig;

/**
 * The app: sets up what the screens read as set up (preferences, the kept language, the upload
 * configuration, the local drafts).
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        PreferenceUtil.init(this);
        LanguageUtil.apply(this);
        OSSConfig.init(this);
        DbAnalysis.init(this);
    }
}
