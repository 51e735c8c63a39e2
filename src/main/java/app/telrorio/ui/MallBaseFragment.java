/*
 * Base for the mall and exchange fragments, with one-line helpers that show short toasts against
 * the host activity for load failure, retry, server error or a given message.
 */
package app.telrorio.ui;

import android.widget.Toast;

import app.base.BaseFragment;

import com.pelletia.jiuwei.R;

public class MallBaseFragment extends BaseFragment
{
	@Override
	protected int getLayoutId()
	{
		// Returns no layout id; the subclasses here inflate their own views in onCreateView.
		return 0;
	}

	protected void showLoadFailed()
	{
		Toast.makeText(getHostActivity(), getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
	}

	protected void showRetryHint()
	{
		Toast.makeText(getHostActivity(), getString(R.string.load_failed_retry_later), Toast.LENGTH_SHORT).show();
	}

	protected void showServerError()
	{
		Toast.makeText(getHostActivity(), getString(R.string.server_error), Toast.LENGTH_SHORT).show();
	}

	protected void showToast(String msg)
	{
		Toast.makeText(getHostActivity(), msg, Toast.LENGTH_SHORT).show();
	}
}
