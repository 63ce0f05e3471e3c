/*
 * Builds the day's S3 bucket name, "RecorderApp" plus the date as yyyyMMdd, lowercased since S3
 * bucket names must be lowercase; updateFolderName stores the same value in a field.
 */
package com.quaretec.media.audiorecord.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class RecorderFolder {
    private static String cachedFolderName;

    public static String getFolderName() {
        String s = "RecorderApp";
        return (s + (new SimpleDateFormat("yyyyMMdd", Locale.US)).format(new Date())).toLowerCase(Locale.US);
    }

    public static void updateFolderName() {
        String prefix = "RecorderApp";
        cachedFolderName = (prefix + (new SimpleDateFormat("yyyyMMdd", Locale.US)).format(new Date())).toLowerCase(Locale.US);
    }
}
