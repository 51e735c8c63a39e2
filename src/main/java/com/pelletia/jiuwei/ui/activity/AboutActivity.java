/*
 * The about screen shows the version name, and appends the build code when AppConfig reports a
 * debug build. It wires the back logo, version text and build text to listener classes.
 * showEnvDialog offers three environment choices and preselects the first one whose label contains
 * the stored test host. On confirm, it hands the label array to EnvSwitchDialogListener.
 */
package com.pelletia.jiuwei.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppConfig;
import app.core.DeviceInfo;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.application.AppPrefs;

public class AboutActivity extends BaseActivity {
	
	private ImageView logoView = null;
	private TextView versionText;
	private TextView buildText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		logoView = (ImageView) findViewById(R.id.logo_btn_back);
		
		versionText = (TextView) findViewById(R.id.versionText);
		buildText = (TextView) findViewById(R.id.buildText);

		StringBuilder builder = new StringBuilder();
		builder.append(DeviceInfo.getInstance().getVersionName());
		if (AppConfig.getInstance().isDebug()) {
			// For example, version name "2.1" with code 15 in a debug build shows "2.1 # build15".
			builder.append(" # build").append(DeviceInfo.getInstance().getVersionCode());
		}
		buildText.setText(builder.toString());
		buildText.setOnLongClickListener(new AboutLongClickListener(this));
		logoView.setOnClickListener(new AboutBackClickListener(this));
		versionText.setOnClickListener(new AboutWebClickListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * This is kept between dialog openings. If no label matches the stored host, the previous
	 * choice (0 at first) stays selected.
	 */
	int selectedEnv = 0;

	final void showEnvDialog() {
		final String[] envs = new String[] { "正式环境-product", "越南测试环境-external", "国内测试环境-internal" };
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("请选择测试环境");

		for (int i = 0; i < envs.length; i++) {
			// This is a substring match, so the host only needs to appear somewhere in the label,
			// such as its suffix after the dash.
			if (envs[i].contains(AppPrefs.testHost.get())) {
				selectedEnv = i;
				break;
			}
		}
		dialog.setSingleChoiceItems(envs, selectedEnv, new AboutDialogClickListener(this));
		dialog.setPositiveButton("确定", new EnvSwitchDialogListener(this, envs));
		dialog.create().show();
	}
}
