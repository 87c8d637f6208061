/*
 * Binds each LoginDevice row to adapter_device_item, filling in name, address and time. The remove
 * button is handed to the base adapter's child-click binding together with the row's holder.
 */
package com.qualedex.application.ui.setting

import android.content.Context
import cn.k3.bao66.R
import com.qualedex.application.model.LoginDevice
import com.qualedex.application.ui.base.BaseRecyclerAdapter
import com.qualedex.component.widget.recyclerview.RecyclerViewHolder

class LoginDeviceAdapter(context: Context) : BaseRecyclerAdapter<LoginDevice>(context) {

    override fun onBindItemViewResId(): Int {
        return R.layout.adapter_device_item
    }

    override fun onBindItemViewData(holder: RecyclerViewHolder, item: LoginDevice) {
        bindItemChildClickListener(holder.getView(R.id.btnRemove), holder)
        holder.setText(R.id.tvDeviceName, item.name)
        holder.setText(R.id.tvDeviceAddress, item.address)
        holder.setText(R.id.tvDeviceTime, item.time)
    }
}
