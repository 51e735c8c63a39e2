/*
 * Handles a tap on a country row. It copies that country's name and number into an Intent, hands
 * it back as the activity result with code 1001, and finishes the hosting activity. The position
 * is fixed when the listener is built, and the adapter's countries list is read at tap time.
 */
package app.adapter;

import android.content.Intent;
import android.view.View;

import com.pelletia.jiuwei.bean.CountryCode;
import com.pelletia.jiuwei.ui.activity.ChangeCountryActivity;

class CountryClickListener implements View.OnClickListener {
    final CountryCodeAdapter adapter;
    final int position;

    CountryClickListener(CountryCodeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.notifyDataSetChanged();
        Intent intent = new Intent(adapter.activity, ChangeCountryActivity.class);
        intent.putExtra("countryname", ((CountryCode) adapter.countries.get(position)).getCountryname());
        intent.putExtra("countryno", ((CountryCode) adapter.countries.get(position)).getCountryno());
        adapter.activity.setResult(1001, intent); //设置返回数据
        adapter.activity.finish();
    }

}
