/*
 * Gives Gson the ArrayList<MallVipBean> type for category "1001" item lists; the stored fragment
 * plays no part.
 */
package app.telrorio.ui;

import com.google.gson.reflect.TypeToken;
import com.pelletia.jiuwei.bean.MallVipBean;

import java.util.ArrayList;

class MallVipTypeToken extends TypeToken<ArrayList<MallVipBean>>
{
    final MallListFragment fragment;

    MallVipTypeToken(MallListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
