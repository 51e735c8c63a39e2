/*
 * Captures ArrayList<MallNiceNumBean> for Gson when a reply's category is "1002"; the fragment is
 * stored but unused here.
 */
package app.telrorio.ui;

import com.google.gson.reflect.TypeToken;
import com.pelletia.jiuwei.bean.MallNiceNumBean;

import java.util.ArrayList;

class MallNiceNumTypeToken extends TypeToken<ArrayList<MallNiceNumBean>>
{
    final MallListFragment fragment;

    MallNiceNumTypeToken(MallListFragment fragment)
    {
        super();
        this.fragment = fragment;
    }
}
