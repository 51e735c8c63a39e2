/*
 * Supplies Gson with the ArrayList<MyDriversInfoBean> type that category "1000" replies are parsed
 * into.
 */
package app.telrorio.ui;

import com.google.gson.reflect.TypeToken;
import com.pelletia.jiuwei.bean.MyDriversInfoBean;

import java.util.ArrayList;

class MyDriversTypeToken extends TypeToken<ArrayList<MyDriversInfoBean>>
{
    final MallListFragment fragment;

    MyDriversTypeToken(MallListFragment fragment)
    {
        this.fragment = fragment;
    }
}
