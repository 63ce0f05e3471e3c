/*
 * Holds one global, writable flag that starts out true.
 */
package com.quaretec.media.audiorecord.config;

public final class Settings {
    public static boolean enabled = true;
}
