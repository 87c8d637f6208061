package com.qualedex.application.ad

import android.view.ViewGroup
import logging.AppLogger

/** Log lines of the ad flow, "[provider] stage message", all under one tag. */
object AdLog {

    private const val TAG = "AdLog"

    fun d(tag: String, stage: String, message: String = "") {
        AppLogger.log(TAG, line(tag, stage, message))
    }

    fun e(tag: String, stage: String, throwable: Throwable) {
        AppLogger.warn(TAG, line(tag, stage, throwable.toString()))
    }

    /** A blank id shows as "<empty>", so a missing placement stands out. */
    fun formatId(id: String?): String = if (id.isNullOrBlank()) "<empty>" else id

    /** The container's class, size, visibility, attachment and child count. */
    fun describeContainer(container: ViewGroup): String =
        "container=${container.javaClass.simpleName} size=${container.width}x${container.height} " +
            "shown=${container.isShown} attached=${container.isAttachedToWindow} children=${container.childCount}"

    private fun line(tag: String, stage: String, message: String): String =
        if (message.isEmpty()) "[$tag] $stage" else "[$tag] $stage $message"
}
