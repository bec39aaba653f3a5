/*
 * Backend endpoint URLs, each built by joining one base URL with a relative path. The base ends in
 * a slash, so every suffix starts without one. Changing the base moves all the endpoints together.
 */
package com.velrolia.dailyfreeinternetdata.constants;

public class Urls {

    private static final String IP_ADDRESS = "https://backend.example/apps/dailyfreeinternetdata/version1.0/";

    /**
     * These three are folder URLs that end in a slash, ready to have a file name appended.
     */
    public static final String GETS_IMAGEURL = IP_ADDRESS + "images/postimages/";
    public static final String GETS_PROFILEIMAGE = IP_ADDRESS + "images/profileimages/";
    public static final String GETS_SUBCATEGORYICON = IP_ADDRESS + "images/icons/";


    /**
     * Each PHP endpoint sits under the same versioned "php/main1.0.0/" folder, so moving that
     * folder means editing every one of these.
     */
    public static final String GETS_APP_DATA=IP_ADDRESS+"php/main1.0.0/main_api.php";
    public static final String SIGN_UP=IP_ADDRESS+"php/main1.0.0/sign_up.php";
    public static final String GETS_NOTIFICATIONS=IP_ADDRESS+"php/main1.0.0/notifications.php";
    public static final String GET_APP_DOWNLOADS=IP_ADDRESS+"php/main1.0.0/app_downloads.php";

    public static final String LETS_REDEEM = IP_ADDRESS+"php/main1.0.0/redeem_request.php";
    public static final String GETS_PAYMENTS=IP_ADDRESS+"php/main1.0.0/payment_requests.php";
    public static final String CHECKS_USER=IP_ADDRESS+"php/main1.0.0/check_user.php";
    public static final String GETS_NETWORK=IP_ADDRESS+"php/main1.0.0/network.php";

    public static final String GET_CHALLENGE = IP_ADDRESS + "php/main1.0.0/get_challenge.php";

    /**
     * The metadata endpoint points at the script named here, not at a name like metadata.
     */
    public static final String GETS_METADATA = IP_ADDRESS + "php/main1.0.0/test_transaction.php";

}
