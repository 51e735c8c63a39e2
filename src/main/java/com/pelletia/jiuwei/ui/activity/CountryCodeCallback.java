package com.pelletia.jiuwei.ui.activity;

import com.pelletia.jiuwei.bean.CountryCodeResult;

import java.lang.reflect.Type;

import app.misc.JsonCallback;

class CountryCodeCallback extends JsonCallback {

    final ChangeCountryActivity activity;

    CountryCodeCallback(ChangeCountryActivity activity, Type type) {
        super(type);
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response, int id) {
        CountryCodeResult result = (CountryCodeResult) response;
        this.handleResult(result, id);
    }

    public void handleResult(CountryCodeResult result, int id) {
        if (result == null || result.getStatus() != 200) {
            return;
        }
        this.activity.countries.addAll(result.getDatalist());
        this.activity.adapter.notifyDataSetChanged();
    }
}
