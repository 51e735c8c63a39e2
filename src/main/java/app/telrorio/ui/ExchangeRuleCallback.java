/*
 * Handles the exchange-rule reply. It reads the JSON code first and fully parses only a 200 reply.
 * For other codes it builds a result holding just the code and msg, so the fragment can branch on
 * the code either way.
 */
package app.telrorio.ui;

import com.google.gson.Gson;
import com.pelletia.core.http.okhttp.callback.Callback;
import com.pelletia.jiuwei.bean.XiuExchangeRuleResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ExchangeRuleCallback extends Callback
{
	final XiuExchangeFragment fragment;

	ExchangeRuleCallback(XiuExchangeFragment fragment)
	{
		super();
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response, int id)
	{
		onSuccess((XiuExchangeRuleResult) response, id);
	}

	@Override
	public Object parseNetworkResponse(Response response, int id) throws IOException
	{
		return parseResponse(response, id);
	}

	public XiuExchangeRuleResult parseResponse(Response response, int id) throws IOException
	{
		String json = response.body().string();
		Gson gson = new Gson();
		XiuExchangeRuleResult ruleInfo = null;
		try
		{
			JSONObject rootObj = new JSONObject(json);
			int code = rootObj.optInt("code");
			// A missing code field reads as 0 through optInt and takes the non-200 path.
			if (code == 200)
			{
				ruleInfo = gson.fromJson(json, XiuExchangeRuleResult.class);
			}
			else
			{
				ruleInfo = new XiuExchangeRuleResult(rootObj.optInt("code"), rootObj.optString("msg"));
			}
		}
		catch (JSONException e)
		{
			// On malformed JSON this returns null, which onSuccess reports as a load
			// failure.
			e.printStackTrace();
		}
		return ruleInfo;
	}

	@Override
	public void onError(Call call, Exception e, int id)
	{
		// A network error shows the same load-failed toast as a null parse result, and nothing is
		// retried.
		fragment.showLoadFailed();
	}

	public void onSuccess(XiuExchangeRuleResult response, int id)
	{
		if (response != null)
			fragment.onRulesLoaded(response);
		else
			fragment.showLoadFailed();
	}
}
