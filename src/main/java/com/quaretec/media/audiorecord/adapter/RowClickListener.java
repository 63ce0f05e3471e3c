/*
 * Handles a tap on a cloud list row. It resets the previously highlighted rows, paints this row
 * orange and stores it and its position as the adapter's selection. It then calls
 * notifyDataSetChanged so getView repaints every visible row from selectedPosition.
 */
package com.quaretec.media.audiorecord.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.quaretec.media.audiorecordsimplepro.R;

final class RowClickListener
implements View.OnClickListener
{
  final CloudListAdapter adapter;
  private final RelativeLayout row;
  private final int position;

  RowClickListener(CloudListAdapter adapter, RelativeLayout row, int position)
  {
    this.adapter = adapter;
    this.row = row;
    this.position = position;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.adapter.selectedRow != null)
      this.adapter.selectedRow.setBackgroundResource(R.color.transfer);
    if ((this.adapter.selectedPosition != 0) && (CloudListAdapter.sharedSelectedRow != null))
      CloudListAdapter.sharedSelectedRow.setBackgroundResource(R.color.transfer);
    this.row.setBackgroundResource(R.color.dark_orange);
    this.adapter.selectedRow = this.row;
    this.adapter.selectedPosition = this.position;
    this.adapter.notifyDataSetChanged();
  }
}
