/*
 * Gives Gson the ArrayList<MallRechargeBean> type used for category "1003" replies; the fragment
 * it holds plays no part.
 */
package app.telrorio.ui;

import com.google.gson.reflect.TypeToken;
import com.pelletia.jiuwei.bean.MallRechargeBean;

import java.util.ArrayList;

class MallRechargeTypeToken extends TypeToken<ArrayList<MallRechargeBean>>
{
    final MallListFragment fragment;

    MallRechargeTypeToken(MallListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
