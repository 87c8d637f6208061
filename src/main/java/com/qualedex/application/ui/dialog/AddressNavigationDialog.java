/*
 * Shows a bottom sheet for a MapAddress and, on a choice, builds a geo: intent bound to that map
 * app's package and starts it, falling back to a toast when the app is missing. createMapIntent is
 * static and public, so the intent can be built without the dialog.
 */
package com.qualedex.application.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.k3.bao66.R;

import com.qualedex.application.databinding.DialogAddressNavigationBinding;
import com.qualedex.application.map.MapAddress;

import utils.DensityUtil;

/**
 * Bottom sheet offering the map apps for one address. The chosen app gets a plain geo: intent
 * with the coordinates (when known) and the address as the query.
 */
public class AddressNavigationDialog extends Dialog implements View.OnClickListener {

    private final MapAddress address;

    private DialogAddressNavigationBinding binding;

    public AddressNavigationDialog(Context context, MapAddress address) {
        super(context, R.style.ActionSheetDialog);
        this.address = address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogAddressNavigationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        // Full width, content height and bottom gravity make the dialog sit as a sheet along the
        // screen's lower edge.
        getWindow().setAttributes(lp);

        binding.tvAddress.setText(address.getAddress());
        binding.btnAmap.setOnClickListener(this);
        binding.btnBaiduMap.setOnClickListener(this);
        binding.btnTencentMap.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissed first for every button; cancel does nothing more.
        dismiss();
        if (v == binding.btnAmap) {
            openMap("com.autonavi.minimap", "高德地图");
        } else if (v == binding.btnBaiduMap) {
            openMap("com.baidu.BaiduMap", "百度地图");
        } else if (v == binding.btnTencentMap) {
            openMap("com.tencent.map", "腾讯地图");
        }
    }

    /**
     * The intent the map app gets: geo:lat,lng?q=address (geo:0,0 when the coordinates are unknown).
     */
    public static Intent createMapIntent(MapAddress address, String mapPackage) {
        // Only both coordinates equal to zero count as unknown; for example 23.1 and 113.2 give
        // geo:23.1,113.2, while 0 and 0 give geo:0,0 and leave the app to search the query.
        String position = address.getLat() == 0 && address.getLng() == 0 ? "0,0" : address.getLat() + "," + address.getLng();
        // Uri.encode percent-escapes the address so spaces and symbols survive in the query part.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + position + "?q=" + Uri.encode(address.getAddress())));
        // Binding to a package makes startActivity throw ActivityNotFoundException instead of
        // showing a chooser when that app is absent.
        intent.setPackage(mapPackage);
        return intent;
    }

    private void openMap(String mapPackage, String mapName) {
        Intent intent = createMapIntent(address, mapPackage);
        if (!(getContext() instanceof Activity)) {
            // A context that is not an Activity cannot start an activity without a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DensityUtil.showToast("未安装" + mapName);
        }
    }
}
