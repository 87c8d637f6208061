package com.qualedex.application.model;

/**
 * A home banner; one without a picture is the native-ad slot. It carries a channel advert's fields.
 */
public class Advertisement extends Advert {
}
