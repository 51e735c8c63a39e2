/*
 * Shows either sofa seats or guards for a live room in one grid; whichever of setSofaData or
 * setGuardData ran last sets the grid's adapter. The layout type fixes the column count and the
 * grid width when the view is built. updateSofaUser and updateGuardUser replace a matching entry
 * in place or append a new one, then refresh the adapter. Each update relies on its set method
 * having created that adapter first.
 */
package com.pelletia.jiuwei.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pelletia.jiuwei.R;
import com.pelletia.jiuwei.bean.EnterLiveRoomResult;
import com.pelletia.jiuwei.bean.GuardDef;
import com.pelletia.jiuwei.bean.GuardUserInfo;
import com.pelletia.jiuwei.bean.SofaDef;
import com.pelletia.jiuwei.bean.SofaUserInfo;
import com.pelletia.jiuwei.myview.MyGridView;

import app.adapter.GuardAdapter;
import app.adapter.SofaAdapter;
import app.common.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class GuardSofaGridView extends RelativeLayout {

    public static final int TYPE_COMPACT = 0;
    public static final int TYPE_WIDE = 1;
    /**
     * initView reads this during construction, so changing it later has no effect; the XML
     * constructor leaves it at 0, which is TYPE_COMPACT.
     */
    public int type;
    MyGridView gridView;
    private Context context;
    private List<SofaUserInfo> sofaUsers;
    private List<GuardUserInfo> guards;
    private EnterLiveRoomResult roomResult;
    private SofaAdapter sofaAdapter;
    private GuardAdapter guardAdapter;

    public GuardSofaGridView(Context context, int type, EnterLiveRoomResult roomResult) {
        super(context, null);
        this.context = context;
        this.type = type;
        this.roomResult = roomResult;

        initView();
    }

    public GuardSofaGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_guard_sofa_grid_view, this, true);
        gridView = (MyGridView) findViewById(R.id.gridView);

        RelativeLayout.LayoutParams layoutParams;
        // In both modes each column gets a quarter of the screen width: compact is 4 columns
        // across one screen, wide is 20 columns across five screens.
        if (type == TYPE_COMPACT) {
            gridView.setNumColumns(4);
            layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            gridView.setNumColumns(20);
            layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.getScreenWidth() * 5, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        gridView.setLayoutParams(layoutParams);
    }

    public void setSofaData(List<SofaDef> sofas, List<SofaUserInfo> sofaInfos) {
        sofaUsers = sofaInfos;
        if (gridView != null) {
            sofaAdapter = new SofaAdapter(context, sofaUsers, sofas, roomResult);
            gridView.setAdapter(sofaAdapter);
        }
    }

    public void updateGuardUser(GuardUserInfo guardUserInfo) {
        if (guards == null) {
            guards = new ArrayList<>();
        }
        for (int i = 0; i < guards.size(); i++) {
            GuardUserInfo userInfo = guards.get(i);
            // An entry matches only when both user id and guard id are equal; TextUtils.equals
            // treats two nulls as equal.
            if (!TextUtils.equals(userInfo.getUserid(), guardUserInfo.getUserid())) {
                continue;
            }

            if (!TextUtils.equals(userInfo.getGuardid(), guardUserInfo.getGuardid())) {
                continue;
            }
            // The first match is replaced and the method returns, so at most one entry changes per
            // call.
            guards.set(i, guardUserInfo);
            guardAdapter.notifyDataSetInvalidated();
            return;
        }

        guards.add(guardUserInfo);
        guardAdapter.notifyDataSetChanged();
    }

    public void updateSofaUser(SofaUserInfo sofaUserInfo) {
        if (sofaUsers == null) {
            sofaUsers = new ArrayList<>();
        }
        for (int i = 0; i < sofaUsers.size(); i++) {
            SofaUserInfo sofaInfo = sofaUsers.get(i);
            if (!TextUtils.equals(sofaInfo.getSeatId(), sofaUserInfo.getSeatId())) {
                continue;
            }
            // The incoming object takes the old entry's position before replacing it, so the seat
            // keeps its place; the argument itself is modified.
            sofaUserInfo.setPosition(sofaInfo.getPosition());
            sofaUsers.set(i, sofaUserInfo);
            sofaAdapter.notifyDataSetInvalidated();
            return;
        }

        sofaUsers.add(sofaUserInfo);
        sofaAdapter.notifyDataSetChanged();
    }

    public void setGuardData(List<GuardDef> guards, List<GuardUserInfo> guardInfos) {
        this.guards = guardInfos;
        if (gridView != null) {
            // Here guards is the GuardDef parameter, while this.guards is the user list it
            // shadows.
            guardAdapter = new GuardAdapter(context, guards, this.guards, roomResult);
            gridView.setAdapter(guardAdapter);
        }
    }

}
