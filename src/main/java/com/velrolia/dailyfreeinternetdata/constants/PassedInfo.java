/*
 * Integer codes that tell screens and actions apart, such as home, categories, invite or share.
 * Each value is distinct within this class, but MAINACTIVTY_HOME has the same value as
 * Constants.EDITOR_CODE.
 */
package com.velrolia.dailyfreeinternetdata.constants;

public class PassedInfo {
    public static final int HOME_LOADMORE=0;

    public static final int CATEGORIES = 1;
    public static final int CHATACTIVITY = 2;
    public static final int ACTIVIST = 124;

    public static final int INVITE = 3;
    public static final int SHAREAPP = 4;
    public static final int JOINWHATSAPP = 5;
    public static final int MAINACTIVTY_HOME = 11;
    public static final int MAINACTIVTY_CATEGORIES = 12;
    public static final int OFFERSFORYOU = 6;
}
