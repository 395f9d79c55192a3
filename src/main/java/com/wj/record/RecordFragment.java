/*
 * Shows the cached staff member's sign-in records in a pull-to-refresh list, under a header with
 * their name and phone. onCreateView binds the views, reads StaffBO from CacheManager, sets up the
 * list and sends the first record-page and profile requests; onHiddenChanged repeats both when the
 * fragment is shown again. Refresh and load-more run one second later through mHandler, share the
 * page counter start, and end in loadSignRecord. Its asynchronous response either replaces the
 * adapter through setListData or appends through addListData. Clicking a row opens MapActivity
 * with that record and a following record.
 */
package com.wj.record;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.sd.core.common.CacheManager;
import com.sd.core.common.parse.JsonMananger;
import com.sd.core.network.MyRespondBO;
import com.sd.core.network.OkHttpClientManager;
import com.sd.core.utils.me.DateUtil;
import com.sd.core.utils.me.L;
import com.sd.core.utils.me.ToastUtil;
import com.squareup.okhttp.Request;
import com.wj.index.StaffBO;
import com.wj.login.LoginRespondBO;
import com.wj.map.MapActivity;
import com.wj.mine.KeepWitchBO;
import com.wj.myhometrail.R;
import com.wj.net.RequestUrl;
import com.wj.record.xlistview.XListView;

import java.text.ParseException;
import java.util.Collections;
import java.util.List;

public class RecordFragment extends Fragment implements XListView.IXListViewListener {
	//签到记录 列表
	KeepWitchBOAdapter mKeepWitchBOAdapter;
	@Bind(R.id.fragment_mine_icon)
	ImageView mFragmentMineIcon;
	@Bind(R.id.fragment_mine_name)
	TextView mFragmentMineName;
	@Bind(R.id.fragment_mine_phone)
	TextView mFragmentMinePhone;
	@Bind(R.id.fragment_mine_top)
	RelativeLayout mFragmentMineTop;
	@Bind(R.id.lv_list)
	XListView mLvList;
	/**
	 * Points at the same lv_list view as mLvList but is looked up with findViewById, so unbind
	 * leaves it set.
	 */
	private XListView mListView;
	private Handler mHandler;
	/**
	 * The next page for load-more to request; it is 1 after the first page 0 has loaded. Refresh
	 * asks for page 0 with start*10 rows, so after two load-mores (start 3) it reloads 30 rows in
	 * a single page.
	 */
	int start = 1;
	StaffBO mStaffBO;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_record, container, false);
		ButterKnife.bind(this, view);
		mListView = view.findViewById(R.id.lv_list);
		// Every request below reads its account or personnel id from this cached object.
		mStaffBO = (StaffBO) CacheManager.readObject("StaffBO");
		initListView();
		loadSignRecord(0, 10, false);
		// 设置个人信息
		getRegistInfoByPhone(mStaffBO.getAccount());
		return view;
	}

	// 设置个人信息
	public void getRegistInfoByPhone(String phone) {
		OkHttpClientManager.getAsyn(RequestUrl
				.loadUserInfoByPhone(phone),
				new OkHttpClientManager.ResultCallback<MyRespondBO>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(MyRespondBO myBO) {
						// Only kind 7304 with non-empty data updates the header, and only while the
						// view stands. Errors and other kinds leave the old text in place.
						if (myBO.getKind() == 7304 && getView() != null) {
							if (myBO.getData().length() != 0) {
								LoginRespondBO mLoginRespondBO = JsonMananger
										.jsonToBean(myBO.getData(),
												LoginRespondBO.class);
								mFragmentMinePhone.setText("手机号:"+mLoginRespondBO
										.getPhone());
								mFragmentMineName.setText("姓名:"+mLoginRespondBO.getName());
							}
						}
					}

				});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		L.getInstance().testerror("hidden=" + hidden);
		if (!hidden) {
			start = 1;
			loadSignRecord(0, 10, false);
			// 设置个人信息
			getRegistInfoByPhone(mStaffBO.getAccount());
		}
	}

	// 加载 签到记录
	public void loadSignRecord(int currentpage, int pageCount,
			final boolean isAdd) {
		OkHttpClientManager.getAsyn(RequestUrl
				.loadKeepWatchListById(mStaffBO.getPersonnelId(),
						DateUtil.getTime(System.currentTimeMillis(), 30L),
						DateUtil.getTime(System.currentTimeMillis(), -1L),
						currentpage, pageCount),
				new OkHttpClientManager.ResultCallback<MyRespondBO>() {
					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(MyRespondBO myBO) {
						// Only kind 7343 is applied, while the view stands; errors and other kinds
						// leave the list unchanged. Load-more appends to a list already shown, and
						// every other call replaces the whole adapter.
						if (myBO.getKind() == 7343 && getView() != null) {
							List<KeepWitchBO> mKeepWitchBOList = JsonMananger
									.jsonToList(myBO.getData(),
											KeepWitchBO.class);
							if (isAdd && mKeepWitchBOAdapter != null) {
								if (mKeepWitchBOList.size() == 0) {
									ToastUtil.showShortToast(getActivity(),
											"已经没有更多数据");
								}
								addListData(mKeepWitchBOList);
							} else {
								setListData(mKeepWitchBOList);
							}
						}
					}
				});
	}

	// 设置记录数据
	public void setListData(final List<KeepWitchBO> mKeepWitchBOList) {
		// A new adapter is built on each full load, which is why load-more only appends when an
		// adapter already exists.
		mKeepWitchBOAdapter = new KeepWitchBOAdapter(getActivity());
		// 对list进行排序
		Collections.sort(mKeepWitchBOList);
		// 加载列表数据
		mKeepWitchBOAdapter.setItems(mKeepWitchBOList);
		mListView.setAdapter(mKeepWitchBOAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int position, long id) {
				// Clicked positions are one ahead of the indexes in mKeepWitchBOList, so 1 is
				// subtracted.
				addListener(position - 1, mKeepWitchBOList);
			}
		});
		// 隐藏最下边的提示文字
		hideNoticeFooterView(mKeepWitchBOList);
	}

	// 点击列表事件
	public void addListener(int position, List<KeepWitchBO> mKeepWitchBOList) {
		Intent intent = new Intent(getActivity(), MapActivity.class);
		intent.putExtra("KeepWitchBO", mKeepWitchBOList.get(position));
		if (position > 0) {
			boolean isFound = false;
			// The loop does not stop at a match, so when several earlier records belong to the
			// same person, the one nearest above the clicked row wins.
			for (int m = 0; m < position; m++) {
				if (mKeepWitchBOList.get(m).getPersonnelId() == mKeepWitchBOList.get(
						position).getPersonnelId()) {
					// 存在相同人员的前一条数据
					isFound = true;
					intent.putExtra("NextKeepWitchBO", mKeepWitchBOList.get(m));
				}
			}
			if (!isFound) {
				// With no earlier record of this person, a placeholder stands in as the next
				// record, with a start time one day after the clicked record's start. If parsing
				// fails, its start time stays unset.
				KeepWitchBO mKeepWitchBO = new KeepWitchBO();
				try {
					mKeepWitchBO.setStartTime(addDay(mKeepWitchBOList.get(position)
							.getStartTime(),1));
				} catch (ParseException e) {
					e.printStackTrace();
				}
				intent.putExtra("NextKeepWitchBO", mKeepWitchBO);
			}
		} else {
			// Position 0 has no earlier rows, so it always gets the one-day-later placeholder.
			KeepWitchBO mKeepWitchBO = new KeepWitchBO();
			try {
				mKeepWitchBO.setStartTime(addDay(mKeepWitchBOList.get(position)
						.getStartTime(),1));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			intent.putExtra("NextKeepWitchBO", mKeepWitchBO);
		}
		startActivity(intent);
	}
	// 为之前时间增加一天
	public String addDay(String date, int day) throws ParseException {
		String FORMAT="yyyy-MM-dd HH:mm:ss.SSS";
		long l = DateUtil.stringToLong(date, FORMAT);
		// day*24*60*60 is an int product that the 1000L factor widens to long, so one day adds
		// 86,400,000 ms.
		l = l + day * 24 * 60 * 60 * 1000L;
		// The output pattern writes the time part as zeros, so only the shifted date of the input
		// is kept.
		FORMAT="yyyy-MM-dd 00:00:00.000";
		return DateUtil.longToString(l, FORMAT);
	}

	// 为列表填充数据
	public void addListData(List<KeepWitchBO> mKeepWitchBOList) {
		mKeepWitchBOAdapter.addItems(mKeepWitchBOList);
		mKeepWitchBOAdapter.notifyDataSetChanged();
		// 隐藏最下边的提示文字
		hideNoticeFooterView(mKeepWitchBOList);
	}

	// 如果数据不超过3条 则隐藏提示
	public void hideNoticeFooterView(List<KeepWitchBO> mKeepWitchBOList) {
		// Only the batch passed in is counted, so an appended page of two rows hides the footer
		// even below a long list.
		if (mKeepWitchBOList.size() <= 3) {
			mListView.hideFooterView();
		} else {
			mListView.showFooterView();
		}
	}

	// 初始化XListView
	public void initListView() {
		// 设置加载更多
		mListView.setPullLoadEnable(true);
		// 设置刷新监听
		mListView.setXListViewListener(this);
		// 创建主线程Handler
		mHandler = new Handler();
		// 触发刷新事件
		mListView.startRefresh();
	}

	private void onLoad() {
		// 停止刷新和停止加载
		mListView.stopRefresh();
		mListView.stopLoadMore();
		// 设置刷新时间
		mListView.setRefreshTime("刚刚");
	}

	@Override
	public void onRefresh() {
		// 延迟一秒后执行 刷新
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				loadSignRecord(0, start * 10, false);
				// Runs right after the asynchronous request is sent, so the refresh indicator
				// stops before the data arrives.
				onLoad();
			}
		}, 1000);
	}

	@Override
	public void onLoadMore() {
		// 延迟一秒后执行加载事件
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Requests page start and then advances it, so successive load-mores ask for pages
				// 1, 2 and 3 of ten rows each.
				loadSignRecord(start, 10, true);
				start++;
				onLoad();
			}
		}, 1000);
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// 解除Bind
		ButterKnife.unbind(this);
	}
}
