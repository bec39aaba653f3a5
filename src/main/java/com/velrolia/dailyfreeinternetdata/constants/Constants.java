/*
 * Shared string keys, such as bundle or map keys for post, category, language and user fields,
 * together with a log switch, a numeric code and two store listing URLs. These are plain
 * compile-time constants, so code that uses them gets the values inlined.
 */
package com.velrolia.dailyfreeinternetdata.constants;

public class Constants {
    /**
     * This is a compile-time constant, so any branch that tests it is fixed when the code is
     * built.
     */
    public static final boolean LOG_ENABLED = true;
    public static final String ACTIVITY_VALUE = "activity_value";
    public static final String POST_ID = "post_id";
    public static final String CATEGORY_TAG = "category_tag";
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_ID = "category_id";
    public static final String SUBCATEGORY_ID = "subcategory_id";
    public static final String LANGUAGE_ID = "language_id";
    public static final String SUBCATEGORY_NAME = "subcategory_name";
    public static final String SUBCATEGORY_TAG = "subcategory_tag";
    public static final String LANGUAGE_NAME = "language_name";
    public static final String LANGUAGE_TAG = "language_tag";
    public static final String USER_NAME = "user_name";
    public static final String USER_IMAGE = "user_image";
    public static final String CONTENT = "content";
    public static final String CREATED_AT = "created_at";
    public static final String IMAGE_URL = "image_url";
    /**
     * The key's value is "class_type", which differs from the field name, and anything reading it
     * has to use this exact string.
     */
    public static final String TYPE = "class_type";

    public static final int EDITOR_CODE = 11;

    /**
     * The store listing link for this package, with a language query parameter.
     */
    public static final String APP_URL = "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&hl=en";
    /**
     * The same listing with a referrer query parameter whose value is percent-encoded. It must
     * stay encoded as one parameter for the store to pass it through.
     */
    public static final String CAMPAIGN_URL = "https://play.google.com/store/apps/details?id=com.velrolia.dailyfreeinternetdata&referrer=utm_source%3Dpromo123%26utm_medium%3Dcpc%26utm_term%3Dhindi%252Bshayari%26utm_content%3Ddownload%2520app%26utm_campaign%3Dchallenge%26anid%3Dadmob";


}
