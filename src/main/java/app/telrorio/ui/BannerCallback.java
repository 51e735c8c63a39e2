/*
 * Receives the parsed banner reply. When the status is not 200 it shows the server's message as a
 * short toast; otherwise it stores the data list on the fragment and asks the fragment to build
 * the banners.
 */
package app.telrorio.ui;

import android.widget.Toast;

import app.misc.JsonCallback;

import com.pelletia.jiuwei.bean.BannerDataResult;

import java.lang.reflect.Type;

class BannerCallback extends JsonCallback
{
    final TelrorioListFragment fragment;

    BannerCallback(TelrorioListFragment fragment, Type type)
    {
        super(type);
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response, int id)
    {
        onBannerLoaded((BannerDataResult) response, id);
    }

    public void onBannerLoaded(BannerDataResult response, int id)
    {
        // A null response is dropped without any message.
        if (response != null)
        {
            if (response.getStatus() != 200)
            {
                Toast.makeText(fragment.getHostActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
            }
            else
            {
                fragment.banners = response.getDatalist();
                fragment.setupBanners();
            }
        }
    }
}
