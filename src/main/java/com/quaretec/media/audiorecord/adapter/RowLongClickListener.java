/*
 * Handles a long press on a cloud list row. It moves the selection and highlight to this row the
 * same way RowClickListener does. It then opens the cloud action dialog and asks the list to
 * redraw.
 */
package com.quaretec.media.audiorecord.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.quaretec.media.audiorecordsimplepro.R;

final class RowLongClickListener
implements View.OnLongClickListener
{
  final CloudListAdapter adapter;
  private final RelativeLayout row;
  private final int position;

  RowLongClickListener(CloudListAdapter adapter, RelativeLayout row, int position)
  {
    this.adapter = adapter;
    this.row = row;
    this.position = position;
  }

  @Override
  public final boolean onLongClick(View view)
  {
    if (this.adapter.selectedRow != null)
      this.adapter.selectedRow.setBackgroundResource(R.color.transfer);
    if ((this.adapter.selectedPosition != 0) && (CloudListAdapter.sharedSelectedRow != null))
      CloudListAdapter.sharedSelectedRow.setBackgroundResource(R.color.transfer);
    this.row.setBackgroundResource(R.color.dark_orange);
    this.adapter.selectedRow = this.row;
    this.adapter.selectedPosition = this.position;
    CloudListAdapter.showActionDialog(this.adapter);
    this.adapter.notifyDataSetChanged();
    // Returning false marks the long press as not consumed, so the view may also run its click
    // listener when the press is released.
    return false;
  }
}
