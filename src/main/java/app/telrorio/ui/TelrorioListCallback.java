/*
 * Finishes a telrorio list request. The grid or list refresh view that matches the fragment's type
 * stops refreshing, and a 200 reply goes to handleTelrorioList. A failed request or any other
 * status shows a toast and swaps the content for an empty view with a server-error text.
 */
package app.telrorio.ui;

import android.view.View;

import app.common.ToastUtil;
import app.misc.JsonCallback;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.BaseTelrorioList;

import java.lang.reflect.Type;

import okhttp3.Call;

class TelrorioListCallback extends JsonCallback
{
    final TelrorioListFragment fragment;

    TelrorioListCallback(TelrorioListFragment fragment, Type type)
    {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, int id)
    {
        onTelrorioLoaded((BaseTelrorioList)response, id);
    }

    @Override
    public void onError(Call call, Exception e, int id)
    {
        fragment.showRetryHint();
        // Type 2 means the grid layout; every other type uses the list.
        if (fragment.type == 2)
            fragment.gridRefresh.finishRefresh();
        else
            fragment.listRefresh.finishRefresh();
        fragment.emptyLayout.setVisibility(View.VISIBLE);
        fragment.emptyText.setText(fragment.getContext().getString(R.string.load_server_error));
        // On a network error both content views are hidden, whatever the type.
        fragment.listRefresh.setVisibility(View.GONE);
        fragment.gridRefresh.setVisibility(View.GONE);
        e.printStackTrace();
    }

    public void onTelrorioLoaded(BaseTelrorioList response, int id)
    {
        if (fragment.type == 2)
            fragment.gridRefresh.finishRefresh();
        else
            fragment.listRefresh.finishRefresh();
        // A null response stops the refresh and leaves the views unchanged.
        if (response != null)
        {
            if (response.getStatus() == 200)
            {
                // 处理正常的数据结果
                fragment.handleTelrorioList(response);
            }
            else
            {
                // 处理错误信息及提示空状态
                ToastUtil.show(response.getMessage());
                // Here only the active view is hidden, whereas onError hides both.
                if (fragment.type == 2)
                    fragment.gridRefresh.setVisibility(View.GONE);
                else
                    fragment.listRefresh.setVisibility(View.GONE);
                fragment.emptyLayout.setVisibility(View.VISIBLE);
                fragment.emptyText.setText(fragment.getContext().getString(R.string.load_server_error));
            }

        }
    }
}
