/*
 * Handles the confirm button of the cloud delete dialog. It deletes the file at the given path,
 * removes that file's entry from the adapter's list and saves the shortened list to preferences,
 * then fixes the selection and the button state. The dialog is dismissed on every path, even when
 * nothing is removed.
 */
package com.quaretec.media.audiorecordsimplepro;

import android.content.DialogInterface;

import com.quaretec.media.audiorecord.storage.FileListHolder;
import com.quaretec.media.audiorecord.storage.PrefStore;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileInfo;

import java.io.File;
import java.util.List;

final class DeleteConfirmListener implements android.content.DialogInterface.OnClickListener
{
    private final String filePath;
    final TabCloudActivity activity;

    DeleteConfirmListener(TabCloudActivity tabcloudactivity, String filePath)
    {
        activity = tabcloudactivity;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        File file;
        file = new File(filePath);
        // The list work runs if the file was deleted on disk, or else if the entry at the selected
        // position reports isSelected(); that second operand is evaluated only when delete()
        // returns false.
        if(file.delete() || activity.adapter.getFiles().get(activity.adapter.getSelectedPosition()).isSelected())
        {
            // Drop the deleted file from the saved cloud list
            int j = 0;
            do
            {
                if(j >= activity.adapter.getFiles().size())
                    break;
                // Paths are compared case-insensitively, and only the first match is removed
                // before the loop breaks. If no entry matches, nothing is written to preferences.
                if(!activity.adapter.getFiles().get(j).getFile().getPath().equalsIgnoreCase(filePath))
                {
                    j++;
                } else
                {
                    activity.adapter.getFiles().remove(j);
                    List<FileInfo> list = activity.adapter.getFiles();
                    FileListHolder filelistholder = new FileListHolder();
                    // The list saved under SHARE_CLOUD_FILE_VALUE is the adapter's own list right
                    // after the removal.
                    filelistholder.files = list;
                    PrefStore prefstore = PrefStore.getInstance(activity.context, Constants.SHARE_CLOUD_FILE_KEY);
                    prefstore.putObject(Constants.SHARE_CLOUD_FILE_VALUE, filelistholder);
                    prefstore.apply();
                    break;
                }
            } while(true);
            activity.adapter.reloadFiles();
            // Keeps the selection in range. For example, with 3 entries left and position 3, it
            // moves to 2. If even position 0 is out of range, the list is empty, so the position
            // stays 0 and delete, send and copy are disabled.
            if(activity.adapter.getSelectedPosition() >= activity.adapter.getFiles().size())
                if(activity.adapter.getSelectedPosition() != 0)
                {
                    activity.adapter.setSelectedPosition(activity.adapter.getSelectedPosition() - 1);
                } else
                {
                    activity.adapter.setSelectedPosition(0);
                    activity.deleteButton.setEnabled(false);
                    activity.sendButton.setEnabled(false);
                    activity.copyButton.setEnabled(false);
                }
            activity.adapter.notifyDataSetChanged();
        }
        activity.deleteDialog.dismiss();
    }
}
