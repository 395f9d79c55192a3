/*
 * Builds the rows of the keep-watch record list: each row shows a person's name, a start time and,
 * when present, an end time, both shortened by cutting characters off each end.
 */
package com.wj.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sd.core.utils.ui.MyBaseAdapter;
import com.wj.myhometrail.R;

public class KeepWitchRecordAdapter extends MyBaseAdapter<KeepWitchBO> {

	private Context mContext;
	
    public KeepWitchRecordAdapter(Context context) {
        super(context);
        this.mContext = context;
    }
    
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A new row is inflated on every call; the view passed in is not reused and the holder is
		// not stored on the row.
		ViewHolder holder = new ViewHolder();
        view = LayoutInflater.from(mContext).inflate(R.layout.item_keep_witch_list, viewGroup, false);
        holder.nameTv = view.findViewById(R.id.item_keep_name);
        holder.timeTv = view.findViewById(R.id.item_keep_time);
        holder.endTimeTv = view.findViewById(R.id.item_keep_end_time);
        holder.endTimeRelay = view.findViewById(R.id.item_keep_name_end_relay);
        KeepWitchBO mKeepWitchBO = itemList.get(i);
        holder.nameTv.setText(mKeepWitchBO.getPersonnelName());
        String time = mKeepWitchBO.getStartTime();
        // Drops the first five and last four characters of the time; a string shorter than nine
        // characters makes substring throw.
        holder.timeTv.setText("开始巡更:" + time.substring(5, time.length()-4));
        String endTime = mKeepWitchBO.getEndTime();
        // With no end time the whole end-time row is hidden; because each row is freshly inflated,
        // that hiding never carries over to another item.
        if (endTime != null) {
        	holder.endTimeTv.setText("结束巡更:" + endTime.substring(5, endTime.length()-4));
		}else {
			holder.endTimeRelay.setVisibility(View.GONE);
		}
		return view;
	}
	
	public static class ViewHolder {
        TextView nameTv;
		TextView timeTv;
		TextView endTimeTv;
		RelativeLayout endTimeRelay;
    }
}
