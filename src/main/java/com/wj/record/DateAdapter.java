/*
 * Feeds a list of punch-clock records (RecordBO) drawn as a timeline under date headers. For each
 * position, getView inflates a row and checks the previous record to decide whether to show a
 * header. It then re-anchors the vertical line and fills the body with the time of day, the
 * address and a label chosen by kind. Records with equal atTime must sit next to each other in
 * itemList to share one header.
 */
package com.wj.record;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sd.core.utils.ui.MyBaseAdapter;
import com.wj.myhometrail.R;

/**
 * 显示时间线
 */
public class DateAdapter extends MyBaseAdapter<RecordBO> {
	/**
	 * 上下文
	 */
	private Context context;
	public DateAdapter(Context context) {
		super(context);
		this.context=	context;
	}
	/**
	 * Position doubles as the id, so ids shift when items are inserted or removed earlier in the
	 * list.
	 */
	@Override
    public long getItemId(int position) {
        return position;
    }
	
	/**
	 * 时间与内容
	 */
	public static class ViewHolder{
		TextView date;
		TextView content;
		View line;//整个item的线
		RelativeLayout  title;//标题部分，右边的小矩形和时间
		View padding;//间隔
		TextView address;//地址
		TextView sign;//签到签退
	}
	/**
	 * 显示内容
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated on every call and convertView is overwritten, so the line's layout
		// rules below always start from the inflated defaults.
		final ViewHolder mViewHolder = new ViewHolder();
		convertView=LayoutInflater.from(context).inflate(R.layout.item_time_line, parent,false);
		mViewHolder.date=convertView.findViewById(R.id.txt_date_time);
		mViewHolder.content=convertView.findViewById(R.id.txt_date_content);
		mViewHolder.line=convertView.findViewById(R.id.v_line);
		mViewHolder.title=convertView.findViewById(R.id.rl_title);
		mViewHolder.padding=convertView.findViewById(R.id.pading_5dp);
		
		RelativeLayout.LayoutParams params=(RelativeLayout.LayoutParams) mViewHolder.line.getLayoutParams();
		final RecordBO mRecordBO=itemList.get(position);
		if(position==0){
			mViewHolder.title.setVisibility(View.VISIBLE);
			mViewHolder.padding.setVisibility(View.INVISIBLE);
			mViewHolder.date.setText(mRecordBO.getAtTime());
			setDifferenceColorText(mViewHolder.date);
			params.addRule(RelativeLayout.ALIGN_TOP,R.id.rl_title);
			params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_content);
		}else{
			// Compares whole atTime strings. In a run of equal values only the first row shows the
			// header; the others hide it and stretch the line over the content alone.
			if(mRecordBO.getAtTime().equals(itemList.get(position-1).getAtTime())){
				mViewHolder.title.setVisibility(View.GONE);
				mViewHolder.padding.setVisibility(View.INVISIBLE);
				params.addRule(RelativeLayout.ALIGN_TOP,R.id.txt_date_content);
				params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_content);
			}else{
				mViewHolder.title.setVisibility(View.VISIBLE);
				mViewHolder.padding.setVisibility(View.INVISIBLE);
				mViewHolder.date.setText(mRecordBO.getAtTime());
				setDifferenceColorText(mViewHolder.date);
				params.addRule(RelativeLayout.ALIGN_TOP,R.id.rl_title);
				params.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.txt_date_content);
			}
		}
		mViewHolder.line.setLayoutParams(params);
		// Overrides the INVISIBLE set in every branch above, so the spacer is always GONE.
		mViewHolder.padding.setVisibility(View.GONE);
		if(mRecordBO.getKind()==1){
			// Keeps atTime from index 11 up to four characters before its end. For a 23-character
			// value that is indexes 11 to 18; a value shorter than 15 characters throws
			// StringIndexOutOfBoundsException. Kinds other than 1, 2 and 3 leave the inflated text
			// unchanged.
			mViewHolder.content.setText(mRecordBO.atTime.substring(11,mRecordBO.atTime.length()-4)+"\n\n"+ getAddress(mRecordBO)+"\n"+"\n"+"打卡状态:签到");
		}else if(mRecordBO.getKind()==2){
			mViewHolder.content.setText(mRecordBO.atTime.substring(11,mRecordBO.atTime.length()-4)+"\n\n"+ getAddress(mRecordBO)+"\n"+"\n"+"打卡状态:签退");
		}else if(mRecordBO.getKind()==3){
			mViewHolder.content.setText(mRecordBO.atTime.substring(11,mRecordBO.atTime.length()-4)+"\n\n"+ getAddress(mRecordBO)+"\n"+"\n"+"打卡状态:巡更");
		}
		return convertView;
	}
	/**
	 * 得到记录的地址
	 * @param mRecordBO
	 * @return
	 */
	public String getAddress(RecordBO mRecordBO){
		return mRecordBO.getAddress();
	}
	/**
	 * 设置文本颜色
	 */
	public void setDifferenceColorText(TextView mTextView){
		// Reads the text already set, so it must run after setText. A 10-character text gets
		// style1 on [0,3) and style0 on [3,10); a text shorter than 3 characters makes setSpan
		// throw.
		SpannableString styledText = new SpannableString(mTextView.getText().toString());
		styledText.setSpan(new TextAppearanceSpan(context,R.style.style1),0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledText.setSpan(new TextAppearanceSpan(context,R.style.style0), 3,mTextView.getText().toString().length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTextView.setText(styledText,TextView.BufferType.SPANNABLE);
	}
}
