/*
 * Filters the mall list after every edit of the search box, using trimmed text so that spaces
 * alone clear the filter.
 */
package app.telrorio.ui;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher
{
	final MallListFragment fragment;

	SearchTextWatcher(MallListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override
	public void afterTextChanged(Editable s)
	{
		// A null Editable counts as an empty keyword.
		String keyword = s != null ? s.toString().trim() : "";
		fragment.filterList(keyword);
	}
}
