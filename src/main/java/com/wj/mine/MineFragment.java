/*
 * Shows the signed-in staff member's profile, a month calendar and a list of keep-watch records,
 * and opens the map for a tapped record. onCreateView binds the views, reads the cached staff
 * entry, sets up the calendar and starts asynchronous requests: the profile by phone, which then
 * fetches department and job names, and the record list for a default range. Each answer updates
 * views only while the fragment still has its view. Picking a calendar day reloads the list for
 * that day, and showing the fragment again reloads the default range.
 */
package com.wj.mine;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sd.core.common.CacheManager;
import com.sd.core.common.parse.JsonMananger;
import com.sd.core.network.MyRespondBO;
import com.sd.core.network.OkHttpClientManager;
import com.sd.core.utils.me.DateUtil;
import com.sd.core.utils.me.L;
import com.squareup.okhttp.Request;
import com.wj.index.StaffBO;
import com.wj.login.LoginRespondBO;
import com.wj.map.MapActivity;
import com.wj.myhometrail.R;
import com.wj.net.RequestUrl;
import com.wj.ui.CalendarView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MineFragment extends Fragment {
	private View view;
	private StaffBO mStaffBO;
	/**
	 * Profile from the phone lookup; it stays null until that answer arrives.
	 */
	LoginRespondBO mLoginRespondBO;
	/**
	 * Filled by findViewById in setCalendar from the same ids as mCalendar, mCalendarLeft,
	 * mCalendarCenter and mCalendarRight, so both sets point to the same views.
	 */
	private CalendarView calendar;
    private ImageButton calendarLeft;
    private TextView calendarCenter;
    private ImageButton calendarRight;
    private SimpleDateFormat format;
	@Bind(R.id.mine_department_tv)
	TextView mMineDepartmentTv;
	@Bind(R.id.mine_job_tv)
	TextView mMineJobTv;
	@Bind(R.id.mine_phone_tv)
	TextView mMinePhoneTv;
	@Bind(R.id.mine_icon_iv)
	ImageView mMineIconIv;
	@Bind(R.id.mine_name_tv)
	TextView mMineNameTv;
	@Bind(R.id.fragment_mine_linlayout_logout)
	RelativeLayout mFragmentMineLinlayoutLogout;
	@Bind(R.id.calendarCenter)
	TextView mCalendarCenter;
	@Bind(R.id.calendarLeft)
	ImageButton mCalendarLeft;
	@Bind(R.id.calendarRight)
	ImageButton mCalendarRight;
	@Bind(R.id.calendar)
	CalendarView mCalendar;
	@Bind(R.id.fragment_mine_listview)
	MyListView mFragmentMineListview;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_mine, container, false);
		// Must run before setCalendar and the logout listener, which use the bound views.
		ButterKnife.bind(this, view);
		// The staff entry must already be cached; its account is sent as the phone for the profile
		// lookup.
		mStaffBO = (StaffBO) CacheManager.readObject("StaffBO");
		setCalendar(view);
		getRegistInfoByPhone(mStaffBO.getAccount());
		mFragmentMineLinlayoutLogout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog();
			}
		});
		
		// Default range for the list; onHiddenChanged reloads the same range.
		loadKeepWatchList(DateUtil.getTime(System.currentTimeMillis(), 2L), DateUtil.getTime(System.currentTimeMillis(), -1L));
		return view;
	}

	/**
	 * Logs the range and requests the records asynchronously; a failed request is ignored and the
	 * current list stays.
	 */
	public void loadKeepWatchList(String start_time, String end_time) {
		L.getInstance().testerror("start_time=" + start_time+" end_time="+end_time);
		OkHttpClientManager.getAsyn(RequestUrl.loadKeepWatchListData(start_time, end_time), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(MyRespondBO response) {
						// The list is replaced only for kind 7341 with non-empty data, while the
						// view stands. Errors, other kinds and empty data all leave the previous
						// adapter in place.
						if (response.getKind() == 7341 && getView() != null) {
							if (response.getData().length() > 0) {
								final List<KeepWitchBO> list = JsonMananger
										.jsonToList(response.getData(),
												KeepWitchBO.class);
								KeepWitchRecordAdapter mKeepWitchRecordAdapter = new KeepWitchRecordAdapter(
										getActivity());
								mKeepWitchRecordAdapter.setItems(list);
								// Sorts in KeepWitchBO's natural order; the click listener below
								// reads items by position from this same sorted list.
								Collections.sort(list);
								mFragmentMineListview
										.setAdapter(mKeepWitchRecordAdapter);
								mFragmentMineListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
											@Override
											public void onItemClick(
													AdapterView<?> adapterView,
													View view, int i, long l) {
												addListener(i, list);
											}
										});
							}
						}
					}
				});
	}

	//在这个日期基础上加 num 天，时间取当天零点
	public String addDay(String date, int num) throws ParseException {
		// The date must match this pattern to parse; otherwise the ParseException reaches
		// addListener, which catches it.
		String FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
		long t = DateUtil.stringToLong(date, FORMAT);
		// For num = 1 the shift is 1*24*60*60 = 86,400, times 1000L = 86,400,000 ms; the day count
		// is multiplied as an int before the long factor.
		long curren = t + num * 24 * 60 * 60 * 1000L;
		String FORMAT2 = "yyyy-MM-dd 00:00:00.000";
		return DateUtil.longToString(curren, FORMAT2);
	}

	/**
	 * Opens the map for record i and passes a second record under NextKeepWitchBO. For i > 0 it
	 * scans the earlier items for the same personnel id; the loop does not break, so the nearest
	 * one (highest t) wins. If none matches, or i is 0, a new KeepWitchBO is sent with its start
	 * time set to the day after record i's.
	 */
	public void addListener(int i, List<KeepWitchBO> list) {
		Intent intent = new Intent(getActivity(), MapActivity.class);
		intent.putExtra("KeepWitchBO", list.get(i));
		if (i > 0) {
			boolean isFound = false;
			// Example: if items 0 and 2 share a personnel id and item 1 is another person, tapping
			// 2 sends item 0, while tapping 1 sends a new record dated one day after item 1.
			for (int t = 0; t < i; t ++) {
				if (list.get(t).getPersonnelId() == list.get(i).getPersonnelId()) {
					isFound = true;
					intent.putExtra("NextKeepWitchBO", list.get(t));
				}
			}
			if (!isFound) {
				KeepWitchBO kwbo = new KeepWitchBO();
				// If the start time cannot be parsed, the new record is still sent, without a
				// start time set.
				try {
					kwbo.setStartTime(addDay(list.get(i).getStartTime(), 1));
				} catch (ParseException e1) {
					e1.printStackTrace();
				}
				intent.putExtra("NextKeepWitchBO", kwbo);
			}
		}else {//i=0  如果是第一条的话，找后一天
			KeepWitchBO kwbo = new KeepWitchBO();
			try {
				kwbo.setStartTime(addDay(list.get(i).getStartTime(), 1));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			intent.putExtra("NextKeepWitchBO", kwbo);
		}
		startActivity(intent);
	}
	
	public void setCalendar(View view) {
		//初始化日历
        format = new SimpleDateFormat("yyyy-MM-dd");
        calendar = view.findViewById(R.id.calendar);
        // Single-day mode, so a day click below takes the else branch and loads that day's
        // records.
        calendar.setSelectMore(false);
        calendarLeft = view.findViewById(R.id.calendarLeft);
        calendarCenter = view.findViewById(R.id.calendarCenter);
        calendarRight = view.findViewById(R.id.calendarRight);
        try {
        	// The calendar is given a fixed starting date; a parse failure only prints and leaves
        	// the calendar as it was.
        	Date date = format.parse("2015-01-01");
        	calendar.setCalendarData(date); //设置日历日期
		} catch (ParseException e) {
			e.printStackTrace();
		}
        //获取日历中年月
        String[] ya = calendar.getYearAndmonth().split("-");
        // The header is year, 年, month, 月; year and month come from splitting the calendar's text
        // on '-', so it must contain at least one '-'.
        calendarCenter.setText(ya[0]+"年"+ya[1]+"月");
        setDifferenceColorText(calendarCenter);
        //上一月
        calendarLeft.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String[] ya = calendar.clickLeftMonth().split("-");
		        calendarCenter.setText(ya[0]+"年"+ya[1]+"月");
		        setDifferenceColorText(calendarCenter);
			}
		});
        //下一月
        calendarRight.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				String[] ya = calendar.clickRightMonth().split("-");
		        calendarCenter.setText(ya[0]+"年"+ya[1]+"月");
		        setDifferenceColorText(calendarCenter);
			}
		});
        calendar.setOnItemClickListener(new CalendarView.OnItemClickListener() {

			public void OnItemClick(Date selectedStartDate, Date selectedEndDate, Date downDate) {
				if (calendar.isSelectMore()) {
					Toast.makeText(getActivity().getApplicationContext(), format.format(selectedStartDate)+"到"+ format.format(selectedEndDate), Toast.LENGTH_SHORT).show();
				} else {
					// The next day is 60*60*24*1000 = 86,400,000 ms later, so the list covers the
					// tapped day up to the following day.
					Date tomorryDay = new Date(downDate.getTime() + 60*60*24*1000);
					loadKeepWatchList(format.format(downDate), format.format(tomorryDay));
				}
			}
		});
        
	}
	
	/**
	 * Styles the first five characters with style3 and the rest with style4; with a four-digit
	 * year these are the year plus 年 and the month plus 月. Text shorter than five characters makes
	 * setSpan throw.
	 */
	public void setDifferenceColorText(TextView mTextView) {
    	SpannableString styledText = new SpannableString(mTextView.getText().toString());  
        styledText.setSpan(new TextAppearanceSpan(getActivity(), R.style.style3), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
        styledText.setSpan(new TextAppearanceSpan(getActivity(), R.style.style4), 5, mTextView.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
        mTextView.setText(styledText, TextView.BufferType.SPANNABLE);
    }

	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("您确认要退出么？");
		builder.setTitle("提示！");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Clears the whole cache, including the staff entry onCreateView reads, before
				// closing the host activity.
				CacheManager.clearAll();
				getActivity().finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Reloads the default range each time the fragment is shown again after being hidden.
		if (!hidden) {
			loadKeepWatchList(DateUtil.getTime(System.currentTimeMillis(), 2L), DateUtil.getTime(System.currentTimeMillis(), -1L));
		}
	}
	/**
	 * Fetches the profile for the phone; a matching, non-empty answer fills phone and name and
	 * starts the department and job lookups with the ids it holds.
	 */
	public void getRegistInfoByPhone(String phone) {
		OkHttpClientManager.getAsyn(RequestUrl.loadUserInfoByPhone(phone), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
					@Override
					public void onError(Request request, Exception e) {}

					@Override
					public void onResponse(MyRespondBO response) {
						if (response.getKind() == 7304 && getView() != null) {
							if (response.getData().length() != 0) {
								mLoginRespondBO = JsonMananger.jsonToBean(response.getData(), LoginRespondBO.class);
								loadDepartmentById(mLoginRespondBO.getDepartmentId());
								loadJobById(mLoginRespondBO.getPositionId());
								mMinePhoneTv.setText(mLoginRespondBO.getPhone());
								mMineNameTv.setText(mLoginRespondBO.getName());
							}
						}
					}
				});
	}

	/**
	 * Each follow-up writes only its own text view, so the department and job answers may arrive
	 * in either order.
	 */
	public void loadDepartmentById(int departmentId) {
		OkHttpClientManager.getAsyn(RequestUrl.loadDepartmentById(departmentId), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
			@Override
			public void onError(Request request, Exception e) {}

			@Override
			public void onResponse(MyRespondBO response) {
				if (response.getKind() == 7332 && getView() != null) {
					if (response.getData().length() > 0) {
						DepartmentBO mDepartmentBO = JsonMananger.jsonToBean(response.getData(), DepartmentBO.class);
						mMineDepartmentTv.setText(mDepartmentBO.getName());
					}
				}
			}
		});
	}

	public void loadJobById(int positionId) {
		OkHttpClientManager.getAsyn(RequestUrl.loadJobById(positionId), new OkHttpClientManager.ResultCallback<MyRespondBO>() {
			@Override
			public void onError(Request request, Exception e) {}

			@Override
			public void onResponse(MyRespondBO response) {
				if (response.getKind() == 7333 && getView() != null) {
					if (response.getData().length() > 0) {
						JobBO mJobBO = JsonMananger.jsonToBean(response.getData(), JobBO.class);
						mMineJobTv.setText(mJobBO.getName());
					}
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Nulls every @Bind field. Views must not be touched through them after this, so the
		// answers that arrive later check getView() first.
		ButterKnife.unbind(this);
	}
}
