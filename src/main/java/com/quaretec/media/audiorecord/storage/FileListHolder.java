/*
 * Wraps a list of FileInfo so it can be stored as one object, as LinkShareTask does.
 */
package com.quaretec.media.audiorecord.storage;

import com.quaretec.media.audiorecord.utils.FileInfo;

import java.util.List;

public class FileListHolder {
    public List<FileInfo> files;

    public final List<FileInfo> getFiles() {
        return files;
    }
}
