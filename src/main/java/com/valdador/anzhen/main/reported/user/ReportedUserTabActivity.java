/*
 * Hosts a two-tab screen that swaps an unreported-list fragment and a reported-list fragment into
 * the content frame, plus a header button that opens ReportedUserActivity. onCreate binds the
 * views, reads the LoginMode passed in the launching intent, then builds the tabs. Every fragment
 * and the launched activity receive that same LoginMode under the key "loginMode". Each tab tap
 * creates a fresh fragment instance and replaces whatever the frame holds, so no fragment state
 * survives a switch.
 */
package com.valdador.anzhen.main.reported.user;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valdador.anzhen.R;
import com.valdador.anzhen.main.base.comm.LoginMode;
import com.valdador.anzhen.main.reported.user.fragment.ReportedUserLeftFragment;
import com.valdador.anzhen.main.reported.user.fragment.ReportedUserRightFragment;
import com.valdador.anzhen.main.reported.user.viewComm.AllUserSave;
import com.valdador.anzhen.main.transaction.adapt.TabGridAdapt;
import com.valdador.anzhen.main.transaction.adaptComm.TabItemGrid;
import com.valdador.anzhen.other.MyGridView;
import com.valdador.anzhen.theApp.MainFragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class ReportedUserTabActivity extends MainFragmentActivity{

		private Activity context = this;
		private Intent intent;
		private LoginMode loginMode;
		private Bundle bundle;
		private Resources res;
		@InjectView(R.id.line_top_right)
		LinearLayout line_top_right;
		@InjectView(R.id.line_cancel)
		LinearLayout line_cancel;
		@InjectView(R.id.content)
		FrameLayout content;
		@InjectView(R.id.gridView)
		MyGridView gridView;
		//TAB
		private TabGridAdapt tabGridAdapt;
		private TabItemGrid tabItemGrid;
		private List<TabItemGrid> tabItemGridList;

		private FragmentManager fm;

		private ReportedUserLeftFragment reportedUserLeftFragment; // 未上报
		private ReportedUserRightFragment reportedUserRightFragment; //已上报

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_reported_user_tab);
			// Must run before initTab, which reads gridView; without it the view fields stay null.
			ButterKnife.inject(this);
			// permitAll removes every StrictMode check for this thread, not only network access,
			// and a failure here is only logged.
			try {
				// 允许在主线程中进行网络访问
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			res = getResources();
			try {
				Intent intent = getIntent();
				bundle = intent.getExtras();
				// With no extras, bundle is null and this line throws; the catch leaves loginMode
				// null, and that null is then passed on to each fragment and to
				// ReportedUserActivity.
				loginMode = (LoginMode) bundle.getSerializable("loginMode");
			} catch (Exception e) {
				e.printStackTrace();
			}
			initTab();
			init();

		}
		@Override
		protected void onStart() {
			super.onStart();

		}
		@Override
		protected void onResume() {
			super.onResume();

		}
		@Override
		protected void onRestart() {
			super.onRestart();

		}
		@Override
		protected void onPause() {
			super.onPause();
		}
		@Override
		protected void onStop() {
			super.onStop();

		}
		@Override
		protected void onDestroy() {
			super.onDestroy();

		}
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// Back is consumed: the activity finishes with no exit animation and true is returned.
			// Any other key goes to the default handling.
			boolean bConsumed = false;
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				bConsumed = true;
				try {
					finish();
					overridePendingTransition(0, 0);
				} catch (Exception e) {
				}
				return bConsumed;
			} else {
				bConsumed = super.onKeyDown(keyCode, event);
			}
			return bConsumed;
		}
		@OnClick({ R.id.line_top_right,R.id.line_cancel})
		public void clickMethod(View view) {
			switch (view.getId()) {
				case R.id.line_cancel:  //退出

					finish();
					break;
				case R.id.line_top_right://上报

					AllUserSave.initClearn();//清空房屋选择缓存
					// The intent and bundle fields are shared scratch space, overwritten here and
					// on every tab switch.
					intent = new Intent(context, ReportedUserActivity.class);
					bundle = new Bundle();
					bundle.putSerializable("loginMode", loginMode);
					intent.putExtras(bundle);
					startActivity(intent);
					break;
				default:
					break;
			}
		}

		 private void initTab(){
			 fm = getSupportFragmentManager();
			 // Index 0 is the left fragment and index 1 the right one, so the order of these adds
			 // must match the switch in the click handler below.
			 tabItemGridList = new ArrayList<>();
			 tabItemGrid = new TabItemGrid();
			 tabItemGrid.setTitle("未上报");
			 tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
			 tabItemGridList.add(tabItemGrid);

			 tabItemGrid = new TabItemGrid();
			 tabItemGrid.setTitle("已上报");
			 tabItemGrid.setmColor(getResources().getColor(R.color.blue_color));
			 tabItemGridList.add(tabItemGrid);

			 tabGridAdapt = new TabGridAdapt(context,tabItemGridList);
			 // Marks tab 0 as selected to match the left fragment committed at the end of this
			 // method.
			 tabGridAdapt.setSelectItem(0);
			 gridView.setAdapter(tabGridAdapt);
			 gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				 @Override
				 public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

					 Log.e("tab",String.valueOf(position));
					 // Moves the highlight before swapping fragments, and notifyDataSetChanged
					 // makes the grid redraw with the new selection.
					 tabGridAdapt.setSelectItem(position);
					 tabGridAdapt.notifyDataSetChanged();
					 // A position other than 0 or 1 only moves the highlight and leaves the
					 // content frame unchanged.
					 switch (position){

						 case 0:
							 reportedUserLeftFragment = new ReportedUserLeftFragment();
							 bundle = new Bundle();
							 bundle.putSerializable("loginMode", loginMode);
							 reportedUserLeftFragment.setArguments(bundle);
							 fm.beginTransaction()
									 .replace(R.id.content, reportedUserLeftFragment).commit();
							 break;
						 case 1:
							 reportedUserRightFragment = new ReportedUserRightFragment();
							 bundle = new Bundle();
							 bundle.putSerializable("loginMode", loginMode);
							 reportedUserRightFragment.setArguments(bundle);
							 fm.beginTransaction()
									 .replace(R.id.content, reportedUserRightFragment).commit();
							 break;
					 }

				 }
			 });
			 // Shows the first tab's fragment when the screen opens, before any tab has been
			 // tapped; errors during the commit are only logged.
			 try {
				 reportedUserLeftFragment = new ReportedUserLeftFragment();
				 bundle = new Bundle();
				 bundle.putSerializable("loginMode", loginMode);
				 reportedUserLeftFragment.setArguments(bundle);
				 fm.beginTransaction()
						 .replace(R.id.content, reportedUserLeftFragment).commit();
			 } catch (Exception e) {
				 e.printStackTrace();
			 }
		 }
		private void init(){
			// Gets the same support fragment manager that initTab already stored in fm.
			fm = getSupportFragmentManager();
		}

}
