package com.velrolia.dailyfreeinternetdata.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.net.URI;
import java.util.UUID;

/**
 * The application: holds the one Volley queue and this install's id.
 */
public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();
    private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * When the system property backend.url is set, every request goes to it in place of the URL's
     * scheme and host, keeping the path.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            final String backend = System.getProperty("backend.url");
            HurlStack.UrlRewriter rewriter = backend == null ? null : new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    return backend + URI.create(originalUrl).getRawPath();
                }
            };
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(rewriter));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    /**
     * This install's id, made once and kept where PreferencesClass reads it.
     */
    public static synchronized String id(Context context) {
        SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
        String uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
        if (uniqueID == null) {
            uniqueID = UUID.randomUUID().toString();
            sharedPrefs.edit().putString(PREF_UNIQUE_ID, uniqueID).apply();
        }
        return uniqueID;
    }
}
