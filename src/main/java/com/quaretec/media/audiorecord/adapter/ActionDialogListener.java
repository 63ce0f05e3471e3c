/*
 * Forwards a choice from the cloud action dialog to CloudListAdapter.sendMenuAction, mapping list
 * indices 0, 1 and 2 to three Constants action codes; any other index does nothing.
 */
package com.quaretec.media.audiorecord.adapter;

import android.content.DialogInterface;

import com.quaretec.media.audiorecord.utils.Constants;

final class ActionDialogListener
implements DialogInterface.OnClickListener
{
  final CloudListAdapter adapter;

  ActionDialogListener(CloudListAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (which == 0)
      this.adapter.sendMenuAction(Constants.ACTION_SORT_BY_DATE);
    else if (which == 1)
      this.adapter.sendMenuAction(Constants.ACTION_SEND);
    else if (which == 2)
      this.adapter.sendMenuAction(Constants.ACTION_FAVORITE);
  }
}
