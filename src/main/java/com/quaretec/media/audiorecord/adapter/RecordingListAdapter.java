/*
 * Builds the recording list by walking a directory tree into FileInfo entries and preselects the
 * row whose path matches RecorderService's current recording. getView draws each row's name,
 * last-modified day and size, and attaches listeners. A row tap and a menu-button tap both go
 * through selectRow, which moves the orange highlight and broadcasts the selection; the menu
 * button also starts playback. Highlight state is split between the static currentRow and
 * firstRow, shared by every instance, and selectedPosition, which getView reads on each bind.
 * sendMenuAction passes a chosen action on as a local broadcast.
 */
package com.quaretec.media.audiorecord.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.misoundrecorder.RecorderService;
import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileInfo;
import com.quaretec.media.audiorecordsimplepro.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class RecordingListAdapter extends ArrayAdapter<FileInfo>
{
  Context context;
  Activity activity;
  File directory;
  List<FileInfo> files = new ArrayList<FileInfo>();
  int selectedPosition = 0;
  /**
   * Stops the search after the first matching path, so a later file with the same path cannot move
   * the selection.
   */
  boolean currentFound;
  /**
   * Read once at construction and read again at the start of every loadFiles call, subfolders
   * included.
   */
  String currentPath = RecorderService.getCurrentFilePath();
  /**
   * Static and shared by all instances: the row now painted orange, which the next selectRow
   * resets.
   */
  static RelativeLayout currentRow;
  /**
   * Static and shared: the view last bound to position 0, kept so its default highlight can be
   * cleared when another row is chosen.
   */
  static RelativeLayout firstRow;
  /**
   * Running count of files added across the whole walk. It gives each file its index in the
   * flattened list and is reset only by the top-level call.
   */
  int fileIndex = 0;

  public RecordingListAdapter(Activity activity, Context context, File directory)
  {
    super(activity, R.layout.row_player_layout);
    this.context = context;
    this.activity = activity;
    this.directory = directory;
    try
    {
      // A path that is not a readable directory gives no files; an exception is only logged, and
      // files stays empty.
      this.files = loadFiles(directory);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Collects files recursively, newest entries first, and remembers the index of the current recording.
  private List<FileInfo> loadFiles(File directory)
  {
    // Only the top-level call starts the count; a subfolder's files continue it.
    if (directory == this.directory)
    {
      this.currentFound = false;
      this.fileIndex = 0;
    }
    this.currentPath = RecorderService.getCurrentFilePath();
    ArrayList<FileInfo> list = new ArrayList<FileInfo>();
    File[] entries = directory.listFiles();
    // listFiles returns null for a folder that can't be listed, which adds nothing.
    if (entries == null)
      return list;
    // Walks entries from last to first, and a subfolder's files go where the folder falls in that
    // order. With entries [a.mp3, sub, b.mp3], where sub holds c.mp3, the list becomes b.mp3,
    // c.mp3, a.mp3.
    int i = -1 + entries.length;
    while (i >= 0)
    {
      File entry = entries[i];
      if (entry.isDirectory())
        list.addAll(loadFiles(entry));
      else if (entry.getName().contains("."))
      {
        FileInfo info = new FileInfo(entry, "", false);
        list.add(info);
        // The path comparison ignores case. fileIndex equals the file's index in the final list
        // because each added file raises it once, in list order. If nothing matches,
        // selectedPosition keeps its earlier value.
        if ((!this.currentFound) && (this.currentPath != null) && (this.currentPath.equalsIgnoreCase(info.getFile().getPath())))
        {
          this.selectedPosition = this.fileIndex;
          this.currentFound = true;
        }
        this.fileIndex = (1 + this.fileIndex);
      }
      i--;
    }
    return list;
  }

  // Moves the highlight to the given row and broadcasts the new selection.
  static void selectRow(RecordingListAdapter adapter, RelativeLayout row, int position)
  {
    if (currentRow != null)
      currentRow.setBackgroundResource(R.color.transfer);
    // This tests the selection before it changes: when the old selection was not 0, the row bound
    // at position 0 is also reset.
    if ((adapter.selectedPosition != 0) && (firstRow != null))
      firstRow.setBackgroundResource(R.color.transfer);
    row.setBackgroundResource(R.color.dark_orange);
    currentRow = row;
    adapter.selectedPosition = position;
    // The broadcast carries the fixed MEDIA_CHANGE_CHOOSE_VALUE_EXTRA value rather than the
    // position, plus the entry's isSelected flag as the link flag. A position outside files throws
    // here, after the highlight has already moved.
    adapter.sendMediaSelection(Constants.MEDIA_CHANGE_CHOOSE_VALUE_EXTRA, adapter.files.get(position).isSelected());
  }

  // Shows the action chooser (play, delete, rename, send, upload) for the selected row.
  static void showActionDialog(RecordingListAdapter adapter)
  {
    String[] labels = { adapter.context.getString(R.string.menu_play_media), adapter.context.getString(R.string.btn_delete), adapter.context.getString(R.string.rename_file_title), adapter.context.getString(R.string.btn_send), adapter.context.getString(R.string.upload_file_title) };
    // Icons pair with labels by index, and the tapped index goes to DialogChoiceListener.
    Integer[] icons = { R.drawable.player_play, R.drawable.delete_icon_black_48, R.drawable.new_48_black, R.drawable.sharethis_48_black, R.drawable.upload_481 };
    IconArrayAdapter iconAdapter = new IconArrayAdapter(adapter.context, labels, icons);
    new AlertDialog.Builder(adapter.context).setTitle(adapter.context.getResources().getString(R.string.menu_choose_action_title)).setAdapter(iconAdapter, new DialogChoiceListener(adapter)).show();
  }

  /**
   * Asks the system for an activity that views audio at this file URI; startActivity throws
   * ActivityNotFoundException if none can handle it.
   */
  final void playMedia(FileInfo fileInfo)
  {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setType("audio/*");
    String path = fileInfo.getFile().getPath();
    intent.setDataAndType(Uri.fromFile(new File(path)), "audio/*");
    this.context.startActivity(intent);
  }

  public final int getSelectedPosition()
  {
    return this.selectedPosition;
  }

  public final void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
  }

  /**
   * Local broadcast on MEDIA_CHANGE_BROADCAST carrying the value and the link flag, delivered only
   * to receivers in this process.
   */
  public final void sendMediaSelection(String value, boolean isLink)
  {
    Intent intent = new Intent(Constants.MEDIA_CHANGE_BROADCAST);
    intent.putExtra(Constants.MEDIA_CHANGE_CHOOSE_EXTRA, value);
    intent.putExtra(Constants.MEDIA_CHANGE_CHOOSE_IS_LINK_EXTRA, isLink);
    android.support.v4.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
  }

  public final List<FileInfo> getFiles()
  {
    return this.files;
  }

  /**
   * Uses the player action name, so it reaches different receivers than CloudListAdapter's cloud
   * action broadcast.
   */
  public final void sendMenuAction(int action)
  {
    Intent intent = new Intent(Constants.DIALOG_CHOOSE_MENU_PLAYER_ACTION);
    intent.putExtra(Constants.DIALOG_CHOOSE_MENU_ACTION, action);
    android.support.v4.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
  }

  /**
   * Counts the files field because the constructor gives ArrayAdapter no items.
   */
  @Override
  public final int getCount()
  {
    return this.files.size();
  }

  /**
   * The position serves as the id, so ids shift whenever files is reloaded.
   */
  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    FileInfo fileInfo = this.files.get(position);
    FileRowHolder holder;
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.row_player_layout, null);
      holder = new FileRowHolder();
      holder.menuButton = ((ImageButton)convertView.findViewById(R.id.btn_listview_play));
      holder.row = ((RelativeLayout)convertView.findViewById(R.id.row_of_list_file));
      holder.title = ((TextView)convertView.findViewById(R.id.tv_file_name));
      holder.subtitle = ((TextView)convertView.findViewById(R.id.tv_time));
      holder.date = ((TextView)convertView.findViewById(R.id.tv_total_time));
      holder.size = ((TextView)convertView.findViewById(R.id.tv_kb));
      convertView.setTag(holder);
      convertView.setTag(R.id.btn_listview_play, holder.menuButton);
      convertView.setTag(R.id.row_of_list_file, holder.row);
    }
    else
    {
      holder = (FileRowHolder)convertView.getTag();
    }
    RelativeLayout row = holder.row;
    convertView.setOnClickListener(new RecordingClickListener(this, row, position));
    holder.menuButton.setOnClickListener(new PlayClickListener(this, row, position));
    convertView.setOnLongClickListener(new RecordingLongClickListener(this, row, position));
    // Remembers whichever view is bound to position 0, so selectRow and later binds can reset its
    // default highlight.
    if (position == 0)
      firstRow = row;
    if (row != null)
    {
      if (this.selectedPosition == position)
      {
        // firstRow is reset first so the default highlight at position 0 clears; if this row is
        // position 0 itself, the next line repaints it orange.
        if (firstRow != null)
          firstRow.setBackgroundResource(R.color.transfer);
        row.setBackgroundResource(R.color.dark_orange);
        currentRow = row;
      }
      else
      {
        row.setBackgroundResource(R.color.transfer);
      }
    }
    String fileName = fileInfo.getFile().getName();
    // The tv_total_time view is blanked on every bind, so a recycled row carries no old text.
    holder.date.setText("");
    java.sql.Date lastModified = new java.sql.Date(fileInfo.getFile().lastModified());
    holder.subtitle.setText(lastModified.toString());
    // Size is whole kilobytes plus one: 2048 bytes shows 3KB and an empty file shows 1KB.
    String sizeText = (1L + fileInfo.getFile().length() / 1024L) + "KB";
    holder.size.setText(sizeText);
    holder.title.setText(fileName);
    holder.menuButton.setTag(Integer.valueOf(position));
    return convertView;
  }
}
