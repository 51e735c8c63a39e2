/*
 * Captures ArrayList<MallGuardBean> so Gson can parse the "1004" category's items; the fragment is
 * only stored.
 */
package app.telrorio.ui;

import com.google.gson.reflect.TypeToken;
import com.pelletia.jiuwei.bean.MallGuardBean;

import java.util.ArrayList;

class MallGuardTypeToken extends TypeToken<ArrayList<MallGuardBean>>
{
    final MallListFragment fragment;

    MallGuardTypeToken(MallListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
