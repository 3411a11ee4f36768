/*
 * Opens a detail screen that fills its content area with the contact-us layout and titles the
 * page.
 */
package com.selvirel.lrdj.view.setting;

import android.os.Bundle;

import com.selvirel.lrdj.view.UIDetailActivity;
import com.selvirel.lrdj08.parents.R;

public class ContactsUsActivity extends UIDetailActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentViewItem(R.layout.contactsus_activity);
		showPage();
		// The title text means "Contact us".
		setPageName("联系我们");
		init();
	}

	public void init() {

	}

}
