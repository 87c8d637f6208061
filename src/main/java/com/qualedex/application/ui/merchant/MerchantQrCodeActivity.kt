/*
 * Shows a QR code for the "qrCodeValue" extra under the "title" extra and lets the user share or
 * save it. Both actions render qrcodeSaveArea as it is drawn on screen. Sharing writes it as a
 * JPEG into an app image directory and opens QrCodeSaveDialog with that path. Saving first goes
 * through the base permission check; once access is granted, SaveImageCallback puts the picture
 * into the gallery and reports the result in a toast.
 */
package com.qualedex.application.ui.merchant

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import androidx.core.view.drawToBitmap
import com.qualedex.application.databinding.ActivityMerchantQrcodeBinding
import com.qualedex.application.ui.base.BaseActivity
import com.qualedex.application.ui.base.BaseBindingActivity
import utils.StorageUtils
import dialog.QrCodeSaveDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import logging.AppLogger
import media.MediaStoreSaver
import qrcode.QrCodeEncoder
import util.BitmapFileUtils

class MerchantQrCodeActivity : BaseBindingActivity<ActivityMerchantQrcodeBinding>() {

    private var title: String? = null
    private var qrCodeValue: String? = null

    override fun inflateBinding() = ActivityMerchantQrcodeBinding.inflate(layoutInflater)

    override fun initData() {
        title = intent.getStringExtra("title")
        qrCodeValue = intent.getStringExtra("qrCodeValue")
    }

    override fun initLoad() {
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
        binding.toolbar.setNavigationOnClickListener { view -> onBackClick(view) }
        binding.tvMerchantName.text = title
        showQrCode()
        binding.qrcodeShare.setOnClickListener { shareQrCodeImage(it) }
        binding.qrcodeSave.setOnClickListener { requestSavePermission(it) }
    }

    private fun showQrCode() {
        // A null value from the intent is passed on unchanged, and the bitmap is requested at size
        // 400.
        val bitmap = QrCodeEncoder.createQrCode(qrCodeValue, 400, null)
        binding.qrcodeImg.setImageBitmap(bitmap)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun shareQrCodeImage(view: View) {
        val bitmap = binding.qrcodeSaveArea.drawToBitmap()
        // The millisecond time stamp keeps file names apart unless two shares fall in the same
        // millisecond.
        val timeFormat = SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault())
        val fileName = String.format("IMG_%s.jpg", timeFormat.format(Date()))
        // The file name is appended directly, so the returned directory string must already end
        // with a separator.
        val path =  StorageUtils.getDirectoryPath(activity, "image") + fileName
        BitmapFileUtils.saveBitmap(bitmap, path, Bitmap.CompressFormat.JPEG, 100)

        val dialog = QrCodeSaveDialog(activity, title, title, qrCodeValue, path, null)
        dialog.show()
    }

    private fun requestSavePermission(view: View) {
        checkRequestSaveMediaPermissions(SaveImageCallback(this))
    }

    /**
     * Holds the activity explicitly because a nested class has no reference to an outer instance.
     */
    class SaveImageCallback(val activity: MerchantQrCodeActivity) : BaseActivity.PermissionCallback {

        override fun onPermissionsGranted(permissions: Array<out String>) {
            val bitmap = activity.binding.qrcodeSaveArea.drawToBitmap()
            val uri = MediaStoreSaver.saveImageToGallery(activity, bitmap)
            // A null uri from MediaStoreSaver means the save failed.
            if (uri != null) {
                activity.showToast("图片已保存到相册")
                AppLogger.log(activity.TAG, "图片保存成功" + uri.path + "  " + uri.encodedPath)
            } else {
                activity.showToast("图片保存失败")
            }
        }

        override fun onPermissionDenied(permissions: Array<out String>) {
            activity.showToast("保存图片，请开启文件存储权限")
        }
    }

}
