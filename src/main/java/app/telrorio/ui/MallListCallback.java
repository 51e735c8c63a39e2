/*
 * Handles mall list replies as raw strings. On success and on error it hides the loading view and
 * stops the list's refresh and load-more. Then it either hands the JSON to the fragment or shows
 * the error layout.
 */
package app.telrorio.ui;

import android.view.View;

import java.lang.reflect.Type;

import app.misc.JsonCallback;

import okhttp3.Call;

class MallListCallback extends JsonCallback
{
	final MallListFragment fragment;

	MallListCallback(MallListFragment fragment, Type type)
	{
		super(type);
		this.fragment = fragment;
	}

	@Override
	public Object parseResult(String json)
	{
		return parseString(json);
	}

	@Override
	public void onResponse(Object response, int id)
	{
		onSuccess((String) response, id);
	}

	public void onSuccess(String json, int id)
	{
		fragment.errorLayout.setVisibility(View.GONE);
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.listView.stopRefresh(); fragment.listView.stopLoadMore();
		// A null string skips parsing, but the loading state is already cleared.
		if (json != null)
			fragment.handleResponse(json);

	}

	@Override
	public void onError(Call call, Exception arg0, int arg1)
	{
		super.onError(call, arg0, arg1);
		fragment.showLoadFailed();
		fragment.errorLayout.setVisibility(View.VISIBLE);
		fragment.loadingLayout.setVisibility(View.GONE);
		fragment.listView.stopRefresh(); fragment.listView.stopLoadMore();
	}

	public String parseString(String json)
	{
		// Delegates to JsonCallback's parsing; the cast relies on the callback having been built
		// with String.class.
		return (String) super.parseResult(json);
	}
}
