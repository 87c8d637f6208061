package com.qualedex.component.widget.recyclerview;

/**
 * The value of a header or footer that shows no data of its own.
 */
public class HeaderFooterValue {
}
