/*
 * Handles the reply to an exchange request. The raw body is parsed with Gson into an
 * exchanged-bean result, and the loading dialog is closed on every outcome. The result is then
 * routed by its code.
 */
package app.telrorio.ui;

import android.content.Intent;

import com.google.gson.Gson;
import com.pelletia.core.http.okhttp.callback.Callback;
import com.pelletia.jiuwei.application.MyApplication;
import com.pelletia.jiuwei.bean.XiuHaveExchangedBeanResult;
import com.pelletia.jiuwei.ui.activity.WelcomeLoginActivity;

import java.io.IOException;

import app.common.ToastUtil;
import app.dialog.LoadingDialog;

import okhttp3.Call;
import okhttp3.Response;

class ExchangeCallback extends Callback
{
	final XiuExchangeFragment fragment;

	ExchangeCallback(XiuExchangeFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response, int id)
	{
		onSuccess((XiuHaveExchangedBeanResult) response, id);
	}

	@Override
	public Object parseNetworkResponse(Response response, int id) throws IOException
	{
		return parseResponse(response, id);
	}

	public XiuHaveExchangedBeanResult parseResponse(Response response, int id) throws IOException
	{
		String json = response.body().string();
		Gson gson = new Gson();
		return gson.fromJson(json, XiuHaveExchangedBeanResult.class);
	}

	@Override
	public void onError(Call call, Exception e, int id)
	{
		fragment.showLoadFailed();
		LoadingDialog.dismissSafely();
	}

	public void onSuccess(XiuHaveExchangedBeanResult response, int id)
	{
		LoadingDialog.dismissSafely();
		// A null result leaves the dialog closed and shows no message.
		if (response != null)
		{
			// Any code other than 200 shows the server's msg. Code 100 also opens the login screen
			// and finishes all activities, so the user has to sign in again.
			if (response.getCode() != 200)
			{
				ToastUtil.show(response.getMsg());
				if (100 == response.getCode())
				{
					fragment.startActivity(new Intent(fragment.getHostActivity(), WelcomeLoginActivity.class));
					MyApplication.getInstance().finishAllActivities();
				}
			}
			else
			{
				// Only code 200 reaches the fragment's success handling.
				fragment.onExchanged(response);
			}
		}
	}
}
