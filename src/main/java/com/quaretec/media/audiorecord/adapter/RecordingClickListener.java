/*
 * Handles a tap on a recording row: selectRow recolors it and broadcasts the choice, then
 * notifyDataSetChanged makes getView repaint visible rows from the new selectedPosition.
 */
package com.quaretec.media.audiorecord.adapter;

import android.view.View;
import android.widget.RelativeLayout;

final class RecordingClickListener
implements View.OnClickListener
{
  final RecordingListAdapter adapter;
  private final RelativeLayout row;
  private final int position;

  RecordingClickListener(RecordingListAdapter adapter, RelativeLayout row, int position)
  {
    this.adapter = adapter;
    this.row = row;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    RecordingListAdapter.selectRow(this.adapter, this.row, this.position);
    this.adapter.notifyDataSetChanged();
  }
}
