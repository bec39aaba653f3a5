/*
 * Table and column names for two SQLite databases, metadata_db and notifications_db, used by the
 * two database controller classes. Each constant is a column name placed directly into the SQL
 * strings, so changing a value changes the schema and needs a database version bump to take effect
 * on existing installs.
 */
package com.velrolia.dailyfreeinternetdata.constants;

public class Dbconstants {

    //METADATA TABLE
    public static final String DATABASE_NAME ="metadata_db";
    public static final String METADATA_TABLE_NAME = "metadata";
    public static final String APPLICATION_ID = "app_id";
    public static final String CATEGORY_ID = "category_id";
    public static final String APPLICATION_NAME = "application_name";
    public static final String CATEGORY_NAME = "category_name";
    public static final String APPLICATION_ICON = "application_icon";
    public static final String PACKAGE = "package_name";
    public static final String APP_URL = "app_url";
    public static final String APP_VALUE = "app_value";
    public static final String DESCRIPTION = "description";
    public static final String STATUS = "status";
    /**
     * This column is the INTEGER PRIMARY KEY, so SQLite fills it in when an insert leaves it out.
     */
    public static final String ID_TAG ="id";

    //NOTIFICATION TABLE
    public static final String DATABASE_NAME_NOTIFICATION ="notifications_db";
    public static final String NOTIFICATIONS_TABLE_NAME = "notifications_table";
    /**
     * The local autoincrementing key, kept apart from NOTIFICATIONS_ID, the server-side id that
     * lookups, updates and deletes match on.
     */
    public static final String NOTIFICATIONS_ID_LOCAL = "notifications_id_local";
    public static final String NOTIFICATIONS_ID = "notifications_id";
    /**
     * This is not a column of the notifications table, but it is used as a map key when rows are
     * read back.
     */
    public static final String USER_NAME = "user_name";
    public static final String USER_IMAGE = "user_image";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String CREATED_AT = "created_at";
    public static final String IMAGE_URL = "image_url";
    /**
     * Holds the text "1" or "0". Queries compare it against those quoted literals.
     */
    public static final String SHOWN_OR_NOT = "shown_or_not";
    public static final String DAY_OR_NIGHT = "dayornight";
    public static final String LANGUAGE_NAME ="language_name";
    /**
     * The same value as RequestParams.FIRSTNAME, so one map can serve both the request and the
     * table.
     */
    public static final String FIRSTNAME = "user_firstname";
    public static final String TYPE_NAME = "type_name";
    /**
     * The value "subcategory_type" does not follow the field name, so code must refer to it
     * through this constant.
     */
    public static final String TYPE_ID = "subcategory_type";
}
