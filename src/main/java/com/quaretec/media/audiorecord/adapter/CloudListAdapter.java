/*
 * Backs a cloud file list with FileInfo entries from FileActions.loadFileList, draws each row and
 * tracks one selected position. Rows get RowClickListener and RowLongClickListener, which recolor
 * rows, set selectedRow and selectedPosition and call notifyDataSetChanged. getView then repaints
 * the highlight from selectedPosition. A long press opens the action dialog, and its
 * ActionDialogListener turns the choice into a local broadcast through sendMenuAction. Count and
 * rows come from the files field, not from ArrayAdapter's own item storage.
 */
package com.quaretec.media.audiorecord.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecord.utils.FileActions;
import com.quaretec.media.audiorecord.utils.FileInfo;
import com.quaretec.media.audiorecordsimplepro.R;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public final class CloudListAdapter extends ArrayAdapter<FileInfo>
{
  Context context;
  Activity activity;
  MediaPlayer player;
  private List<FileInfo> files = new ArrayList<FileInfo>();
  /**
   * Row last painted as selected, set either by getView or by a row listener; the listeners reset
   * its color before highlighting another row.
   */
  RelativeLayout selectedRow;
  /**
   * Static, so one value is shared by every instance; the row listeners clear its color whenever
   * the current selection is not position 0.
   */
  static RelativeLayout sharedSelectedRow;
  /**
   * Starts at 0, so the first row is drawn as selected until a row is tapped.
   */
  int selectedPosition = 0;

  /**
   * A null list from the loader becomes an empty one; an exception is only printed, and the
   * initial empty list stays in place.
   */
  public CloudListAdapter(Activity activity, Context context, MediaPlayer player)
  {
    super(activity, R.layout.row_player_layout);
    this.context = context;
    this.activity = activity;
    this.player = player;
    try
    {
      this.files = FileActions.loadFileList(context);
      if (this.files == null)
        this.files = new ArrayList<FileInfo>();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  // Shows the action chooser (delete, send, copy to clipboard) for the selected row.
  static void showActionDialog(CloudListAdapter adapter)
  {
    String[] labels = { adapter.context.getString(R.string.btn_delete), adapter.context.getString(R.string.btn_send), adapter.context.getString(R.string.upload_copy_toClipboard) };
    // Icons pair with labels by index, and the tapped index reaches ActionDialogListener as which.
    Integer[] icons = { R.drawable.delete_icon_black_48, R.drawable.sharethis_48_black, R.drawable.copy_48_black };
    IconArrayAdapter iconAdapter = new IconArrayAdapter(adapter.context, labels, icons);
    new AlertDialog.Builder(adapter.context).setTitle(adapter.context.getResources().getString(R.string.menu_choose_action_title)).setAdapter(iconAdapter, new ActionDialogListener(adapter)).show();
  }

  /**
   * Clearing the old list also empties any list a caller got earlier from getFiles. No redraw is
   * requested here, so the caller must call notifyDataSetChanged.
   */
  public final void reloadFiles()
  {
    this.files.clear();
    this.files = FileActions.loadFileList(this.context);
    if (this.files == null)
      this.files = new ArrayList<FileInfo>();
  }

  public final void setSelectedPosition(int position)
  {
    this.selectedPosition = position;
  }

  public final int getSelectedPosition()
  {
    return this.selectedPosition;
  }

  /**
   * Sent through LocalBroadcastManager, so only receivers registered in this process for
   * DIALOG_CHOOSE_MENU_CLOUD_ACTION get it, with the action code under DIALOG_CHOOSE_MENU_ACTION.
   */
  public final void sendMenuAction(int action)
  {
    Intent intent = new Intent(Constants.DIALOG_CHOOSE_MENU_CLOUD_ACTION);
    intent.putExtra(Constants.DIALOG_CHOOSE_MENU_ACTION, action);
    android.support.v4.content.LocalBroadcastManager.getInstance(this.context).sendBroadcast(intent);
  }

  public final List<FileInfo> getFiles()
  {
    return this.files;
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
   * The position itself is the id, so ids change when the list is reloaded or reordered.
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
    ViewHolder holder;
    // A recycled view already carries its ViewHolder as its tag, so the findViewById lookups run
    // only when a row is first inflated.
    if (convertView == null)
    {
      convertView = this.activity.getLayoutInflater().inflate(R.layout.row_cloud_layout, null);
      holder = new ViewHolder();
      holder.playButton = ((ImageButton)convertView.findViewById(R.id.btn_listview_play));
      holder.row = ((RelativeLayout)convertView.findViewById(R.id.row_of_list_file));
      holder.name = ((TextView)convertView.findViewById(R.id.tv_file_name));
      holder.time = ((TextView)convertView.findViewById(R.id.tv_time));
      holder.expireTime = ((TextView)convertView.findViewById(R.id.tv_time_expire));
      convertView.setTag(holder);
      // The play button and row are also stored as tags under their own ids, beside the holder in
      // the plain tag.
      convertView.setTag(R.id.btn_listview_play, holder.playButton);
      convertView.setTag(R.id.row_of_list_file, holder.row);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
    }
    RelativeLayout row = holder.row;
    // Listeners are rebuilt on every bind because a recycled view may now show a different
    // position.
    convertView.setOnClickListener(new RowClickListener(this, row, position));
    convertView.setOnLongClickListener(new RowLongClickListener(this, row, position));
    if (row != null)
    {
      // The highlight is recomputed on each bind, so a recycled row never keeps another row's
      // orange background.
      if (this.selectedPosition == position)
      {
        row.setBackgroundResource(R.color.dark_orange);
        this.selectedRow = row;
      }
      else
      {
        row.setBackgroundResource(R.color.transfer);
      }
    }
    String fileName = fileInfo.getFile().getName();
    // Flagged entries show the upload icon with upload and expiry dates; the others show the music
    // icon and the last-modified day as java.sql.Date prints it, in yyyy-mm-dd form.
    if (this.files.get(position).isSelected())
    {
      holder.playButton.setBackgroundResource(R.drawable.upload_481);
      String uploadDate = fileInfo.getDate();
      String expireDate = fileInfo.getExpiration();
      holder.time.setText(this.context.getString(R.string.time_uploaded) + " " + uploadDate);
      holder.expireTime.setText(this.context.getString(R.string.time_expire) + " " + expireDate);
    }
    else
    {
      holder.playButton.setBackgroundResource(R.drawable.music_icon);
      Date date = new Date(fileInfo.getFile().lastModified());
      holder.time.setText(date.toString());
    }
    // The shown name is the text before the first question mark, so "x?y" shows as "x". Every name
    // must contain one; without it indexOf returns -1 and substring throws.
    String displayName = fileName.substring(0, fileName.indexOf("?"));
    holder.name.setText(displayName);
    // The row position is stored on the button so code holding only the button can recover it.
    holder.playButton.setTag(Integer.valueOf(position));
    return convertView;
  }
}
