/*
 * Handles a long press on a recording row: it moves the highlight to that row, records it as the
 * adapter's selection, reports the file's selected state, then opens the action dialog and
 * refreshes the list.
 */
package com.quaretec.media.audiorecord.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.quaretec.media.audiorecord.utils.Constants;
import com.quaretec.media.audiorecordsimplepro.R;

final class RecordingLongClickListener implements View.OnLongClickListener {
    private final RelativeLayout rowLayout;
    private final int position;
    final RecordingListAdapter adapter;

    RecordingLongClickListener(RecordingListAdapter adapter, RelativeLayout rowLayout, int position) {
        this.adapter = adapter;
        this.rowLayout = rowLayout;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        // currentRow is static, so the highlight cleared here may belong to a row from any adapter
        // instance.
        if (RecordingListAdapter.currentRow != null) {
            RecordingListAdapter.currentRow.setBackgroundResource(R.color.transfer);
        }

        // firstRow's highlight is cleared only when the selection is not at position 0.
        if (adapter.selectedPosition != 0 && RecordingListAdapter.firstRow != null) {
            RecordingListAdapter.firstRow.setBackgroundResource(R.color.transfer);
        }
        rowLayout.setBackgroundResource(R.color.dark_orange);
        RecordingListAdapter.currentRow = rowLayout;
        adapter.selectedPosition = position;
        adapter.sendMediaSelection(Constants.MEDIA_CHANGE_CHOOSE_VALUE_EXTRA,
                adapter.files.get(position).isSelected());
        RecordingListAdapter.showActionDialog(adapter);
        adapter.notifyDataSetChanged();
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
