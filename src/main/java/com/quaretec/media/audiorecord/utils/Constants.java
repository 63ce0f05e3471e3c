/*
 * Holds the shared codes and key strings the app passes between its parts: integer menu action
 * codes, intent action names and extra keys for local broadcasts, preference keys, and the offered
 * sample rates.
 */
package com.quaretec.media.audiorecord.utils;

public final class Constants {
    public static String ID_COLUMN = "_id";
    /**
     * Each action code is the previous one plus one, giving 0 for ACTION_PLAY up to 13 for
     * ACTION_CANCEL, e.g. ACTION_UPLOAD is 7 and ACTION_SORT_BY_NAME is 11; the fields are not
     * final, so the chain is computed once at class load and reassigning one later does not shift
     * the others.
     */
    public static int ACTION_PLAY = 0;
    public static int ACTION_RENAME = ACTION_PLAY + 1;
    public static int ACTION_SHARE = ACTION_RENAME + 1;
    public static int ACTION_DELETE = ACTION_SHARE + 1;
    public static int ACTION_DETAILS = ACTION_DELETE + 1;
    public static int ACTION_OPEN = ACTION_DETAILS + 1;
    public static int ACTION_SORT = ACTION_OPEN + 1;
    public static int ACTION_UPLOAD = ACTION_SORT + 1;
    public static int ACTION_COPY_LINK = ACTION_UPLOAD + 1;
    public static int ACTION_SEND = ACTION_COPY_LINK + 1;
    public static int ACTION_FAVORITE = ACTION_SEND + 1;
    public static int ACTION_SORT_BY_NAME = ACTION_FAVORITE + 1;
    public static int ACTION_SORT_BY_DATE = ACTION_SORT_BY_NAME + 1;
    public static int ACTION_CANCEL = ACTION_SORT_BY_DATE + 1;
    /**
     * The string fields below act only as names, so a sender and a receiver of an intent or
     * preference must use the same constant.
     */
    public static String RESEND_SMS_CODE_EXTRA = "PUT_EXTRACT_CODE_RESEND_SMS";
    public static String MEDIA_CHANGE_BROADCAST = "BROADCAT_MEDIA_CHANGE_CHOOSE";
    public static String MEDIA_CHANGE_CHOOSE_EXTRA = "PUT_EXTRACT_MEDIA_CHANGE_CHOOSE";
    public static String MEDIA_CHANGE_CHOOSE_IS_LINK_EXTRA = "PUT_EXTRACT_MEDIA_CHANGE_CHOOSE_IS_LINK";
    public static String MEDIA_CHANGE_CHOOSE_VALUE_EXTRA = "PUT_EXTRACT_MEDIA_CHANGE_CHOOSE_VALUE";
    public static String MEDIA_UPDATE_TIME_VALUE_EXTRA = "BROADCAT_MEDIA_UPDATE_TIME_VALUE";
    public static String MEDIA_UPDATE_TIME_TOTAL_EXTRA = "BROADCAT_MEDIA_UPDATE_TIME_VALUE_TOTAL";
    public static String MEDIA_UPDATE_TIME_CURRENT_EXTRA = "BROADCAT_MEDIA_UPDATE_TIME_VALUE_CURRENT";

    public static String SAMPLE_RATE_KEY = "PREFERENCE_SAMPLE_RATE_KEY";
    public static String SAMPLE_RATE_VALUE_EXTRA = "PREFERENCE_SAMPLE_RATE_KEY_VALUE";
    public static String TOTAL_SIZE_VALUE_EXTRA = "PREFERENCE_TOTAL_SIZE_KEY_VALUE";
    /**
     * Sample rates in hertz, lowest first.
     */
    public static int[] SAMPLE_RATES = {8000, 11025, 16000, 22050, 32000, 44100};
    /**
     * Preference name and key under which LinkShareTask stores the list of shared cloud files.
     */
    public static String SHARE_CLOUD_FILE_KEY = "PREFERENCE_LIST_SHARE_CLOUD_FILE_KEY";
    public static String SHARE_CLOUD_FILE_VALUE = "PREFERENCE_LIST_SHARE_CLOUD_FILE_VALUE";
    public static String DIALOG_CHOOSE_MENU_RECORDER_ACTION = "BROADCAT_ACTION_DIALOG_CHOOSE_MENU_RECORDER";
    public static String DIALOG_CHOOSE_MENU_PLAYER_ACTION = "BROADCAT_ACTION_DIALOG_CHOOSE_MENU_PLAYER";
    public static String DIALOG_CHOOSE_MENU_CLOUD_ACTION = "BROADCAT_ACTION_DIALOG_CHOOSE_MENU_CLOUD";
    public static String DIALOG_CHOOSE_MENU_ACTION = "BROADCAT_ACTION_DIALOG_CHOOSE_MENU_ACTION";
    public static String TAB_CHANGE_ACTION = "BROADCAT_ACTION_TAB_CHANGE";
    /**
     * Local broadcast sent by LinkShareTask once a link exists, carrying the link under
     * FILE_UPLOAD_NAME_EXTRA.
     */
    public static String UPLOAD_FILE_ACTION = "BROADCAT_UPLOAD_FILE";
    public static String STOP_RECORD_AND_SAVE_ACTION = "BROADCAT_ACTION_STOP_RECORD_AND_SAVE_FILE";
    public static String UPLOADED_FILE_ACTION = "BROADCAT_ACTION_UPLOADED_FILE";
    public static String RENAME_MEDIA_FILE_ACTION = "BROADCAT_RENAME_MEDIA_FILE";
    public static String DELETE_FILE_ACTION = "BROADCAT_DELETE_FILE";
    public static String FILE_STATE_CHANGE_ACTION = "BROADCAT_FILE_STATE_CHANGE";
    public static String FILE_STATE_CHANGE_FILENAME_EXTRA = "PUT_EXTRACT_FILE_STATE_CHANGE_FILENAME";
    public static String FILE_STATE_IS_RECORDING_EXTRA = "PUT_EXTRACT_FILE_STATE_IS_RECORDING";
    public static String FILE_UPLOAD_NAME_EXTRA = "PUT_EXTRACT_FILE_UPLOAD_NAME";
}
