/*
 * Handles a tap on a recording row's menu button. selectRow highlights the row and broadcasts the
 * selection, and then playMedia opens the file.
 */
package com.quaretec.media.audiorecord.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.quaretec.media.audiorecord.utils.FileInfo;

final class PlayClickListener
implements View.OnClickListener
{
  final RecordingListAdapter adapter;
  private final RelativeLayout row;
  private final int position;

  PlayClickListener(RecordingListAdapter adapter, RelativeLayout row, int position)
  {
    this.adapter = adapter;
    this.row = row;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    RecordingListAdapter.selectRow(this.adapter, this.row, this.position);
    FileInfo fileInfo = this.adapter.files.get(this.position);
    // A null entry only skips playback; the row has already been selected and broadcast.
    if (fileInfo != null)
      this.adapter.playMedia(fileInfo);
  }
}
