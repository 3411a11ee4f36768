/*
 * Guide screen whose single button decides the next step from the starting intent, then closes
 * itself.
 */
package com.selvirel.lrdj.base;

import android.os.Bundle;
import android.view.View;

import com.selvirel.lrdj.core.util.PageUtils;
import com.selvirel.lrdj.view.login.LoginActivity;
import com.selvirel.lrdj08.parents.R;

/**
 * New-version guide: its button opens login when started with Islogin false, and the guide ends.
 */
public class GuideActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guide);
		// A missing extra reads as false, so a start without it leads to login on tap.
		final boolean isLogin = getIntent().getBooleanExtra("Islogin", false);
		findViewById(R.id.guide_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isLogin) {
					PageUtils.getInstance().startActivity(GuideActivity.this, LoginActivity.class);
				}
				// Runs on both branches; with Islogin true the guide just closes.
				finish();
			}
		});
	}
}
