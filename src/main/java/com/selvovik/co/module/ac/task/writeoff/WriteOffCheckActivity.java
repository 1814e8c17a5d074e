/*
 * Hosts three switchable write-off lists (checking, done, promise) inside one container, with a
 * search dialog in the top bar and a red count badge on the promise tab. Each tab click hides
 * every fragment already added, adds the chosen one the first time and shows it, then recolours
 * the tab labels and underlines so only the chosen tab is blue. The staff list fetched in onCreate
 * and the last search criteria are kept in fields, so each new search dialog opens prefilled with
 * them and its result goes to whichever fragment is visible.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.R;
import com.selvovik.co.bean.CoListBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.task.writeoff.WriteOffCheckingFragment;
import com.selvovik.co.module.fg.task.writeoff.WriteOffDoneFragment;
import com.selvovik.co.module.fg.task.writeoff.WriteOffPromiseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

public class WriteOffCheckActivity extends NetworkBaseActivity {
	@BindView(R.id.btn_topbar_left)
	ImageButton btnTopbarLeft;
	@BindView(R.id.tv_topbar_title)
	TextView tvTopbarTitle;
	@BindView(R.id.tv_checking)
	TextView tvChecking;
	@BindView(R.id.tv_done)
	TextView tvDone;
	@BindView(R.id.view_checking)
	View viewChecking;
	@BindView(R.id.view_done)
	View viewDone;
	@BindView(R.id.tv_topbar_right)
	TextView tvTopbarRight;
	@BindView(R.id.view_promise)
	View viewPromise;
	@BindView(R.id.tv_promise)
	TextView tvPromise;
	/**
	 * 下面的fragment做缓存处理
	 */
	private WriteOffCheckingFragment writeOffCheckingFragment;
	/**
	 * Each fragment is created and added only on first use, then hidden and shown, so a list keeps
	 * its state when the user switches tabs.
	 */
	private WriteOffDoneFragment writeOffDoneFragment;
	private WriteOffPromiseFragment writeOffPromiseFragment;
	private FragmentManager mFragmentManager;
	/**
	 * Created once in initView and anchored to tvPromise; changeNotifyNum needs it to exist before
	 * it is called.
	 */
	private BadgeView notifyView;
	/**
	 * Last search criteria; they start empty, are overwritten by each dialog result and are passed
	 * back in to prefill the next dialog.
	 */
	private String branchName="";
	private String clientName="";
	private String phone="";
	private String cid="";
	private String cno="";
	private String coNameID ="";
	/**
	 * Staff entries for the search dialog; it stays empty until getStaffList succeeds with a
	 * non-empty list.
	 */
	private List<CoListBean> coList = new ArrayList<>();

	/**
	 * With FLAG_ACTIVITY_SINGLE_TOP, launching while this activity is already at the top of the
	 * task reuses that instance instead of stacking a second one.
	 */
	public static void launch(Context context){
		Intent intent = new Intent(context,WriteOffCheckActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		context.startActivity(intent);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_write_off_check;
	}

	@Override
	protected void initView() {
		tvTopbarTitle.setText(R.string.write_off_add_log);
		tvTopbarRight.setText(R.string.search);
		mFragmentManager = getFragmentManager();
		writeOffCheckingFragment = (WriteOffCheckingFragment) mFragmentManager.findFragmentByTag(WriteOffCheckingFragment.class.getName());
		writeOffDoneFragment = (WriteOffDoneFragment) mFragmentManager.findFragmentByTag(WriteOffDoneFragment.class.getName());
		writeOffPromiseFragment = (WriteOffPromiseFragment) mFragmentManager.findFragmentByTag(WriteOffPromiseFragment.class.getName());
		// The null check keeps repeated initView calls from attaching a second badge to the same
		// tab.
		if (notifyView==null){
			notifyView = new BadgeView(this,tvPromise);
			notifyView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
			notifyView.setBadgeBackgroundColor(Color.RED);
		}
		// Checking is the default tab, so it is added and highlighted before any click.
		showCheckingFragment();
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The request starts once per creation; its loading and failure callbacks go to this
		// activity's own onShowing, onHideing and onFailed handlers.
		new ClientPresenter().getStaffList(new IHttpListCallback<CoListBean>() {
			@Override
			public void onSuccess(List<CoListBean> list) {
				// A null or empty result leaves the previous list in place rather than clearing
				// it.
				if (list!=null&&list.size()>0){
					coList.clear();
					coList.addAll(list);
				}
			}

			@Override
			public void onShowing() {
				WriteOffCheckActivity.this.onShowing();
			}

			@Override
			public void onHideing() {
				WriteOffCheckActivity.this.onHideing();
			}

			@Override
			public void onFailed(int code, String message) {
				WriteOffCheckActivity.this.onFailed(code,message);
			}
		});
	}

	/**
	 * 显示正在审核中fragment
	 */
	private void showCheckingFragment() {
		// One transaction both hides all existing fragments and shows the target, so two lists are
		// never visible together.
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		hideFragment(fragmentTransaction);
		if (writeOffCheckingFragment == null) {
			writeOffCheckingFragment = new WriteOffCheckingFragment();
			fragmentTransaction.add(R.id.fl_write_off, writeOffCheckingFragment, WriteOffCheckingFragment.class.getName());
		}
		fragmentTransaction.show(writeOffCheckingFragment);
		// commitAllowingStateLoss lets the switch run even after the activity state has been
		// saved; the change may then be missing after a restore.
		fragmentTransaction.commitAllowingStateLoss();
		tvChecking.setTextColor(getResources().getColor(R.color.btn_blue));
		viewChecking.setBackgroundColor(getResources().getColor(R.color.btn_blue));
		tvDone.setTextColor(getResources().getColor(R.color.black));
		viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
		tvPromise.setTextColor(getResources().getColor(R.color.black));
		viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
	}

	/**
	 * 显示审核完成fragment
	 */
	private void showDoneFragment() {
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		hideFragment(fragmentTransaction);
		if (writeOffDoneFragment == null) {
			writeOffDoneFragment = new WriteOffDoneFragment();
			fragmentTransaction.add(R.id.fl_write_off, writeOffDoneFragment, WriteOffDoneFragment.class.getName());
		}
		fragmentTransaction.show(writeOffDoneFragment);
		fragmentTransaction.commitAllowingStateLoss();
		tvChecking.setTextColor(getResources().getColor(R.color.black));
		viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
		tvDone.setTextColor(getResources().getColor(R.color.btn_blue));
		viewDone.setBackgroundColor(getResources().getColor(R.color.btn_blue));
		tvPromise.setTextColor(getResources().getColor(R.color.black));
		viewPromise.setBackgroundColor(getResources().getColor(R.color.null_color));
	}

	private void showPromiseFragment(){
		FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
		hideFragment(fragmentTransaction);
		if (writeOffPromiseFragment == null) {
			writeOffPromiseFragment = new WriteOffPromiseFragment();
			fragmentTransaction.add(R.id.fl_write_off, writeOffPromiseFragment, WriteOffPromiseFragment.class.getName());
		}
		fragmentTransaction.show(writeOffPromiseFragment);
		fragmentTransaction.commitAllowingStateLoss();
		tvPromise.setTextColor(getResources().getColor(R.color.btn_blue));
		viewPromise.setBackgroundColor(getResources().getColor(R.color.btn_blue));
		tvDone.setTextColor(getResources().getColor(R.color.black));
		viewDone.setBackgroundColor(getResources().getColor(R.color.null_color));
		tvChecking.setTextColor(getResources().getColor(R.color.black));
		viewChecking.setBackgroundColor(getResources().getColor(R.color.null_color));
	}

	/**
	 * Only fragments already created are hidden; ones never opened have not been added yet and are
	 * skipped.
	 */
	private void hideFragment(FragmentTransaction fragmentTransaction) {
		if (writeOffCheckingFragment != null) {
			fragmentTransaction.hide(writeOffCheckingFragment);
		}
		if (writeOffPromiseFragment!=null){
			fragmentTransaction.hide(writeOffPromiseFragment);
		}
		if (writeOffDoneFragment != null) {
			fragmentTransaction.hide(writeOffDoneFragment);
		}
	}

	@OnClick({R.id.btn_topbar_left, R.id.tv_checking, R.id.tv_done, R.id.tv_topbar_right, R.id.tv_promise})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.btn_topbar_left:
				finish();
				break;
			case R.id.tv_checking:
				showCheckingFragment();
				break;
			case R.id.tv_done:
				showDoneFragment();
				break;
			case R.id.tv_promise:
				showPromiseFragment();
				break;
			case R.id.tv_topbar_right:
				// The dialog receives the current criteria and staff list; if the staff request
				// has not finished, it gets an empty list.
				new SearchWriteOffDialog(this,coNameID, coList,branchName, clientName, phone, cid, cno ,new SearchWriteOffDialog.SearchDialogListener() {
					@Override
					public void onResult(String coNameId,String branch, String client, String phoneNum,String cid,String cno) {
						branchName=branch;
						clientName=client;
						coNameID = coNameId;
						phone=phoneNum;
						WriteOffCheckActivity.this.cid = cid;
						WriteOffCheckActivity.this.cno = cno;
						// Only the visible fragment searches; the others keep their old results
						// until they are shown and searched again.
						if (writeOffCheckingFragment!=null&&writeOffCheckingFragment.isVisible()){
							writeOffCheckingFragment.search(coNameId,branch, client, phoneNum,cid,cno);
						}else if (writeOffPromiseFragment!=null&&writeOffPromiseFragment.isVisible()){
							// The promise fragment takes two extra leading arguments after
							// coNameId, which are always passed as empty strings here.
							writeOffPromiseFragment.outerSearch(coNameId,"","",branch, client, phoneNum,cid,cno);
						}else if (writeOffDoneFragment!=null&&writeOffDoneFragment.isVisible()){
							writeOffDoneFragment.search(coNameId,branch, client, phoneNum,cid,cno);
						}
					}
				}).show();
				break;
		}
	}

	private void changeNotifyNum(String num) {
		// Null, empty or any text that parses to zero (for example "0" or "00") hides the badge;
		// "3" shows a badge reading 3.
		if (num == null || TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
			notifyView.hide();
		} else {
			notifyView.setText(num);
			notifyView.show();
		}
	}

	/**
	 * Public entry point for updating the promise badge count.
	 */
	public void setNotifyNum(String num) {
		changeNotifyNum(num);
	}
}
