/*
 * Caches one cloud row's child views so CloudListAdapter.getView looks them up only when the row
 * is first inflated.
 */
package com.quaretec.media.audiorecord.adapter;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ViewHolder
{
  protected RelativeLayout row;
  protected TextView expireTime;
  protected TextView time;
  protected TextView name;
  protected ImageButton playButton;
}
