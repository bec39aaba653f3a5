/*
 * Log tags taken from activity class names, so renaming one of those classes changes the tag that
 * appears in logs.
 */
package com.velrolia.dailyfreeinternetdata.constants;

import com.velrolia.dailyfreeinternetdata.activities.MainActivity;
import com.velrolia.dailyfreeinternetdata.activities.ProfileSignUp;
import com.velrolia.dailyfreeinternetdata.activities.SplashScreen;

public class Tags {

    public final static String SPLASH_SCREEN_TAG = SplashScreen.class.getSimpleName();
    public final static String PROFILE_SCREEN_TAG = ProfileSignUp.class.getSimpleName();
    /**
     * This evaluates to "ProfileSignUp_get_metadata", built from the profile tag.
     */
    public final static String GET_METADATA_TAG = PROFILE_SCREEN_TAG+"_get_metadata";

    /**
     * This is private and is not read anywhere in this class.
     */
    private final static String MAINACTIVITY_TAG = MainActivity.class.getSimpleName();


}
